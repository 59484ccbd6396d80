/*
 * Maps duration unit symbols to kotlin.time.DurationUnit through two static lookups: one for ISO
 * 8601 designators, split by whether the time part is being read, and one for short lowercase
 * names. Unknown input always ends in IllegalArgumentException, never in a default unit.
 */
package duration

import kotlin.time.DurationUnit

class DurationUnitParser: DurationParserBase() {
    
    companion object {
        


        @JvmStatic
        fun fromIsoUnit(ch: Char, isTime: Boolean): DurationUnit {
            // Outside the time part only 'D' is accepted, so 'M' gives MINUTES only when isTime is
            // true and throws otherwise.
            return if (!isTime) {
                when(ch) {
                    'D' -> DurationUnit.DAYS
                    else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $ch")
                }
            }
            else {
                when(ch) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $ch")
                }
            }
        }

        @JvmStatic
        fun fromShortName(shortName: String): DurationUnit = when(shortName) {
            "d" -> DurationUnit.DAYS
            "h" -> DurationUnit.HOURS
            "m" -> DurationUnit.MINUTES
            "s" -> DurationUnit.SECONDS
            "ms" -> DurationUnit.MILLISECONDS
            "us" -> DurationUnit.MICROSECONDS
            "ns" -> DurationUnit.NANOSECONDS
            else -> throw IllegalArgumentException("Unknown duration unit short name: $shortName")
        }

    }
}
