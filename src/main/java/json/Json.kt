package json

// The project's names for Gson's parser and annotations.
typealias JsonParser = com.google.gson.Gson
typealias JsonFieldName = com.google.gson.annotations.SerializedName
typealias ExcludedField = com.google.gson.annotations.Expose
