#!/usr/bin/env bash
# Build glue that stands in for Gradle's Android steps (run by Maven at generate-sources).
# Maven resolves the AAR libraries but puts none on a class path, so this extracts each AAR's
# classes into target/classes (test-only AARs into target/test-classes), rewrites the three
# aapt2-era spellings in their res/ that aapt 10 rejects, links the project's and the libraries'
# resources with aapt into R classes and target/resources.ap_, and writes the test_config.properties
# that tells Robolectric where the manifest and the resources are.
# Usage: tools/android-prepare.sh <framework-res.apk>
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

extract() { # <aar> <classes dir>
  local dir=$t/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

main_aars=" $(tr ':' ' ' < "$t/aars.txt") "
res_dirs=(-S src/main/res)
for aar in $main_aars; do
  extract "$aar" "$t/classes"
  res=$t/aar/$(basename "$aar" .aar)/res
  [ -d "$res" ] || continue
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" \(name="android:\)|<attr \1|g' {} +
  find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res_dirs+=(-S "$res")
done
for aar in $(tr ':' ' ' < "$t/test-aars.txt"); do
  case "$main_aars" in *" $aar "*) ;; *) extract "$aar" "$t/test-classes" ;; esac
done

# The project's own R classes (both SDK packages) as sources, and the full symbol table in R.txt.
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${res_dirs[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages com.cybefen.sdk --output-text-symbols "$t/aar"

# Each library's R holds only the symbols of its own R.txt, with the ids aapt assigned above.
for aar in $main_aars; do
  dir=$t/aar/$(basename "$aar" .aar)
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  out=$t/aar/r/${package//.//}/R.java
  [ -s "$dir/R.txt" ] && [ ! -f "$out" ] || continue
  mkdir -p "$(dirname "$out")"
  sort -k2,2 -s "$dir/R.txt" | awk -v package="$package" '
    FNR == NR { value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value); ids[$2 " " $3] = value; next }
    FNR == 1 { print "package " package ";\npublic final class R {" }
    ($2 " " $3) in ids {
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      print "    public static final " $1 " " $3 " = " ids[$2 " " $3] ";"
    }
    END { if (type != "") print "  }"; print "}" }' "$t/aar/R.txt" - > "$out"
done
javac -nowarn -d "$t/classes" $(find "$t/aar/r" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.payment.paymentsdk
EOF
