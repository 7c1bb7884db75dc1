/*
 * Keeps a fixed, private table of languages and answers lookups against it by string id or by
 * English name. Each lookup walks the table from the top and returns the first exact match, or
 * null when nothing matches. The table is never changed after it is built, so repeated calls with
 * the same key always give the same entry.
 */
package com.ralletix.model.business

import com.ralletix.spareroomuk.R

/**
 * A Kotlin object, so there is one shared table built once on first use and reused by every call.
 */
object Languages {

    /**
     * Each id from "1" to "99" appears exactly once, so an id lookup can match at most one entry.
     * The first sixteen entries come first, and the rest follow in alphabetical order of name,
     * which puts "99" (Welsh) ahead of "96" (Xhosa). Only the two lookups below read this list, so
     * its order changes no result while the ids stay unique. Adding an entry with a duplicate id
     * or name would hide the later one from the lookups.
     */
    private val languages = listOf(
        Language("26", "English", R.string.language_english),
        Language("27", "Mixed", R.string.language_mixed),
        Language("4", "Arabic", R.string.language_arabic),
        Language("11", "Bengali", R.string.language_bengali),
        Language("17", "Cantonese", R.string.language_cantonese),
        Language("37", "French", R.string.language_french),
        Language("39", "German", R.string.language_german),
        Language("44", "Hindi", R.string.language_hindi),
        Language("48", "Indonesian", R.string.language_indonesian),
        Language("50", "Japanese", R.string.language_japanese),
        Language("62", "Malay", R.string.language_malay),
        Language("63", "Mandarin", R.string.language_mandarin),
        Language("73", "Portuguese", R.string.language_portuguese),
        Language("74", "Punjabi", R.string.language_punjabi),
        Language("79", "Russian", R.string.language_russian),
        Language("88", "Spanish", R.string.language_spanish),
        Language("1", "Afrikaans", R.string.language_afrikaans),
        Language("2", "Albanian", R.string.language_albanian),
        Language("3", "Amharic", R.string.language_amharic),
        Language("5", "Armenian", R.string.language_armenian),
        Language("6", "Aymara", R.string.language_aymara),
        Language("7", "Baluchi", R.string.language_baluchi),
        Language("8", "Bambara", R.string.language_bambara),
        Language("9", "Basque", R.string.language_basque),
        Language("10", "Belarussian", R.string.language_belarussian),
        Language("12", "Berber", R.string.language_berber),
        Language("13", "Bislama", R.string.language_bislama),
        Language("14", "Bosnian", R.string.language_bosnian),
        Language("15", "Bulgarian", R.string.language_bulgarian),
        Language("16", "Burmese", R.string.language_burmese),
        Language("18", "Catalan", R.string.language_catalan),
        Language("19", "Ciluba", R.string.language_ciluba),
        Language("20", "Creole", R.string.language_creole),
        Language("21", "Croatian", R.string.language_croatian),
        Language("22", "Czech", R.string.language_czech),
        Language("23", "Danish", R.string.language_danish),
        Language("24", "Dari", R.string.language_dari),
        Language("25", "Dutch", R.string.language_dutch),
        Language("28", "Eskimo", R.string.language_eskimo),
        Language("29", "Estonian", R.string.language_estonian),
        Language("30", "Ewe", R.string.language_ewe),
        Language("31", "Fang", R.string.language_fang),
        Language("32", "Faroese", R.string.language_faroese),
        Language("33", "Farsi (Persian)", R.string.language_farsi_persian),
        Language("34", "Filipino", R.string.language_filipino),
        Language("35", "Finnish", R.string.language_finnish),
        Language("36", "Flemish", R.string.language_flemish),
        Language("38", "Galician", R.string.language_galician),
        Language("40", "Greek", R.string.language_greek),
        Language("41", "Gujarati", R.string.language_gujarati),
        Language("42", "Hausa", R.string.language_hausa),
        Language("43", "Hebrew", R.string.language_hebrew),
        Language("45", "Hungarian", R.string.language_hungarian),
        Language("46", "Ibo", R.string.language_ibo),
        Language("47", "Icelandic", R.string.language_icelandic),
        Language("49", "Italian", R.string.language_italian),
        Language("51", "Kabi", R.string.language_kabi),
        Language("52", "Kashmiri", R.string.language_kashmiri),
        Language("53", "Kirundi", R.string.language_kirundi),
        Language("54", "Kiswahili", R.string.language_kiswahili),
        Language("55", "Korean", R.string.language_korean),
        Language("56", "Latvian", R.string.language_latvian),
        Language("57", "Lingala", R.string.language_lingala),
        Language("58", "Lithuanian", R.string.language_lithuanian),
        Language("59", "Luxembourgish", R.string.language_luxembourgish),
        Language("60", "Macedonian", R.string.language_macedonian),
        Language("61", "Malagasy", R.string.language_malagasy),
        Language("64", "Mayan", R.string.language_mayan),
        Language("65", "Motu", R.string.language_motu),
        Language("66", "Nepali", R.string.language_nepali),
        Language("67", "Norwegian", R.string.language_norwegian),
        Language("68", "Noub", R.string.language_noub),
        Language("69", "Pashto", R.string.language_pashto),
        Language("70", "Peul", R.string.language_peul),
        Language("71", "Pidgin", R.string.language_pidgin),
        Language("72", "Polish", R.string.language_polish),
        Language("75", "Pushtu", R.string.language_pushtu),
        Language("76", "Quechua", R.string.language_quechua),
        Language("77", "Romanian", R.string.language_romanian),
        Language("78", "Romansch", R.string.language_romansch),
        Language("80", "Sango", R.string.language_sango),
        Language("81", "Serbian", R.string.language_serbian),
        Language("82", "Setswana", R.string.language_setswana),
        Language("83", "Sindhi", R.string.language_sindhi),
        Language("84", "Sinhala", R.string.language_sinhala),
        Language("85", "Slovak", R.string.language_slovak),
        Language("86", "Slovene", R.string.language_slovene),
        Language("87", "Somali", R.string.language_somali),
        Language("89", "Swahili", R.string.language_swahili),
        Language("90", "Swedish", R.string.language_swedish),
        Language("91", "Tamil", R.string.language_tamil),
        Language("92", "Thai", R.string.language_thai),
        Language("93", "Turkish", R.string.language_turkish),
        Language("94", "Urdu", R.string.language_urdu),
        Language("95", "Vietnamese", R.string.language_vietnamese),
        Language("99", "Welsh", R.string.language_welsh),
        Language("96", "Xhosa", R.string.language_xhosa),
        Language("97", "Yoruba", R.string.language_yoruba),
        Language("98", "Zulu", R.string.language_zulu),
    )

    @JvmStatic
    fun findById(id: String): Language? = languages.find { it.id == id }

    fun findByLanguage(language: String): Language? = languages.find { it.language == language }
}
