/*
 * Declares constant int tables: twelve packed color values, one list of language-name string ids,
 * and many lists of drawable ids whose names group them into category entries, topic icons,
 * clipart, feathers, hearts, seasonal logos and backgrounds. Each table is an implicitly public
 * static final field of the interface, so every reader shares one array per field. All of them are
 * created together, in declaration order, when the interface is first initialized. Most topic
 * lists are paired with a shorter list that repeats a selection of their ids, often their trailing
 * run. Meaning rests on position alone, so inserting, removing or swapping an entry shifts each
 * later index.
 */
package com.galnotor.logomaker.resources;

import logoesport.maker.yadesign.R;

/**
 * Declares fields only, with no methods. Java makes each field public, static and final, so a
 * class reaches one as LogoAssetIds.colors or, if it implements the interface, by bare name. Final
 * fixes only the array reference and leaves the elements writable; because each field names a
 * single shared array, a write through any reference changes what every other reader sees. Every
 * element outside colors is an int id from the generated R class imported above. The Android build
 * assigns those ints, so they may differ from one build to the next while the names and positions
 * here stay the same.
 */
public interface LogoAssetIds {
    /**
     * Twelve packed color ints in Android's ARGB layout, where the leading 0xFF byte is the alpha
     * and makes each entry fully opaque. The second row repeats the first row at positions 1 to 5,
     * so colors[1] and colors[7] are both 0xFF162AA3, and colors[5] and colors[11] are both
     * 0xFF010000. Position 6 holds a value that differs from position 0. Two indexes that hold
     * equal values therefore cannot be told apart by value alone, and a search for a color by
     * value returns the first of the two positions.
     */
    int[] colors = {
            0xFFC50244, 0xFF162AA3, 0xFFFAA42D, 0xFF5E2F35, 0xFF02AD67, 0xFF010000,
            0xFFC0043E, 0xFF162AA3, 0xFFFAA42D, 0xFF5E2F35, 0xFF02AD67, 0xFF010000
    };

    /**
     * A length-zero array. A loop over it runs no iterations, and any index access throws
     * ArrayIndexOutOfBoundsException, so a caller must check the length before reading element 0.
     * With no elements to overwrite, this single instance can be handed to every caller that needs
     * an empty id list. The other arrays here differ in this respect, because a write to one of
     * their elements changes the contents for all readers.
     */
    int[] emptyIds = new int[0];

    /**
     * Thirty-three string resource ids, one per language name, which a Resources or Context
     * getString call turns into text. Only position ties an entry to a language: languageNames[0]
     * is R.string.english and languageNames[32] is R.string.vietnamese. Inserting a name in the
     * middle moves every later name up one index, so any stored position would then point at a
     * different language. The list holds ids, not text, so the displayed words follow the device's
     * resource configuration at the time they are looked up.
     */
    int[] languageNames = {
            R.string.english, R.string.arabic, R.string.bengali, R.string.chinese_si,
            R.string.chinese_tr, R.string.czech, R.string.dutch, R.string.filipino,
            R.string.french, R.string.german, R.string.gujarati, R.string.greek,
            R.string.hebrew, R.string.hindi, R.string.hungarian, R.string.indonesian,
            R.string.italian, R.string.japanese, R.string.khmer, R.string.korean,
            R.string.malay, R.string.gurumukhi, R.string.persian, R.string.polish,
            R.string.portuguese, R.string.romanian, R.string.russian, R.string.spanish,
            R.string.tamil, R.string.telugu, R.string.thai, R.string.turkish, R.string.vietnamese
    };

    /**
     * Sixty-four drawable ids taken from the topic lists below rather than from one group.
     * Positions 0 to 29 hold thirty logo_icon ids from the agriculture, animal, art, basic_shape,
     * beauty, computer, education, food, health, sport and travel lists. Positions 30 to 33 hold
     * na_cl27, na_he6, na_s_animal16 and na_s_animal17. Positions 34 to 53 hold the twenty stroke
     * ids in the same order as strokeIcons, and positions 54 to 63 hold ten st ids. Each int here
     * equals the entry of the same name in its own list, so an id comparison across arrays matches
     * the same drawable.
     */
    int[] featuredIcons = {
            R.drawable.logo_icon_agriculture22, R.drawable.logo_icon_agriculture14, R.drawable.logo_icon_animal1,
            R.drawable.logo_icon_animal4, R.drawable.logo_icon_animal2, R.drawable.logo_icon_animal9,
            R.drawable.logo_icon_animal19, R.drawable.logo_icon_art34, R.drawable.logo_icon_basic_shape5,
            R.drawable.logo_icon_basic_shape22, R.drawable.logo_icon_beauty18, R.drawable.logo_icon_beauty24,
            R.drawable.logo_icon_computer9, R.drawable.logo_icon_computer20, R.drawable.logo_icon_computer26,
            R.drawable.logo_icon_education6, R.drawable.logo_icon_food17, R.drawable.logo_icon_food18,
            R.drawable.logo_icon_food26, R.drawable.logo_icon_food39, R.drawable.logo_icon_health29,
            R.drawable.logo_icon_health35, R.drawable.logo_icon_health36, R.drawable.logo_icon_sport8,
            R.drawable.logo_icon_sport9, R.drawable.logo_icon_sport19, R.drawable.logo_icon_travel4,
            R.drawable.logo_icon_travel18, R.drawable.logo_icon_travel19, R.drawable.logo_icon_travel23,
            R.drawable.na_cl27, R.drawable.na_he6, R.drawable.na_s_animal16,
            R.drawable.na_s_animal17, R.drawable.na_strok1, R.drawable.na_strok2, R.drawable.na_strok3,
            R.drawable.na_strok4, R.drawable.na_strok5, R.drawable.na_strok6, R.drawable.na_strok7,
            R.drawable.na_strok8, R.drawable.na_strok9, R.drawable.na_strok10, R.drawable.na_strok11,
            R.drawable.na_strok12, R.drawable.na_strok13, R.drawable.na_strok14, R.drawable.na_strok15,
            R.drawable.na_strok16, R.drawable.na_strok17, R.drawable.na_strok18, R.drawable.na_strok19,
            R.drawable.na_strok20, R.drawable.st4, R.drawable.st8, R.drawable.st16, R.drawable.st18,
            R.drawable.st19, R.drawable.st20, R.drawable.st27, R.drawable.st28, R.drawable.st42, R.drawable.st48
    };

    /**
     * Six drawable ids whose names run stickers, feather, heart, smileys, strokes and new_year, in
     * that order. Nothing in this interface ties a position here to one of the content arrays
     * below, so the order of this list is its whole contract. For example, symbolCategories[4] is
     * the strokes entry. Reordering the list changes which id sits at each index without touching
     * any content array.
     */
    int[] symbolCategories = {
            R.drawable.symbol_category_stickers, R.drawable.symbol_category_feather,
            R.drawable.symbol_category_heart, R.drawable.symbol_category_smileys,
            R.drawable.symbol_category_strokes, R.drawable.symbol_category_new_year
    };

    /**
     * Fifteen drawable ids named for logo categories, running ny_christmas, agriculture, shapes,
     * entertainment, education, beauty, cummunication, food, health, computer, sports, animal,
     * travels, event, art. The content lists below are declared in another order: christmas,
     * agriculture, animal, beauty, education and so on. For that reason logoCategories[2], the
     * shapes entry, and the third declared content list, animalIcons, do not correspond by
     * position. Any pairing of a category with its content has to be written out explicitly, since
     * none is stored here.
     */
    int[] logoCategories = {
            R.drawable.logo_category_ny_christmas, R.drawable.logo_category_agriculture,
            R.drawable.logo_category_shapes, R.drawable.logo_category_entertainment,
            R.drawable.logo_category_education, R.drawable.logo_category_beauty,
            R.drawable.logo_category_cummunication, R.drawable.logo_category_food,
            R.drawable.logo_category_health, R.drawable.logo_category_computer,
            R.drawable.logo_category_sports, R.drawable.logo_category_animal,
            R.drawable.logo_category_travels, R.drawable.logo_category_event,
            R.drawable.logo_category_art
    };

    /**
     * The 184 drawable ids logo_ny_christmas_1 through logo_ny_christmas_184 in numeric order, so
     * position i holds the id whose suffix is i + 1. For example, christmasLogos[0] is _1 and
     * christmasLogos[183] is _184. Appending a drawable keeps every existing index, while
     * inserting one in the middle shifts all later entries. christmasLogosSubset is a separate
     * literal, so it keeps its old contents unless it is edited as well.
     */
    int[] christmasLogos = {
            R.drawable.logo_ny_christmas_1, R.drawable.logo_ny_christmas_2, R.drawable.logo_ny_christmas_3,
            R.drawable.logo_ny_christmas_4, R.drawable.logo_ny_christmas_5, R.drawable.logo_ny_christmas_6,
            R.drawable.logo_ny_christmas_7, R.drawable.logo_ny_christmas_8, R.drawable.logo_ny_christmas_9,
            R.drawable.logo_ny_christmas_10, R.drawable.logo_ny_christmas_11, R.drawable.logo_ny_christmas_12,
            R.drawable.logo_ny_christmas_13, R.drawable.logo_ny_christmas_14, R.drawable.logo_ny_christmas_15,
            R.drawable.logo_ny_christmas_16, R.drawable.logo_ny_christmas_17, R.drawable.logo_ny_christmas_18,
            R.drawable.logo_ny_christmas_19, R.drawable.logo_ny_christmas_20, R.drawable.logo_ny_christmas_21,
            R.drawable.logo_ny_christmas_22, R.drawable.logo_ny_christmas_23, R.drawable.logo_ny_christmas_24,
            R.drawable.logo_ny_christmas_25, R.drawable.logo_ny_christmas_26, R.drawable.logo_ny_christmas_27,
            R.drawable.logo_ny_christmas_28, R.drawable.logo_ny_christmas_29, R.drawable.logo_ny_christmas_30,
            R.drawable.logo_ny_christmas_31, R.drawable.logo_ny_christmas_32, R.drawable.logo_ny_christmas_33,
            R.drawable.logo_ny_christmas_34, R.drawable.logo_ny_christmas_35, R.drawable.logo_ny_christmas_36,
            R.drawable.logo_ny_christmas_37, R.drawable.logo_ny_christmas_38, R.drawable.logo_ny_christmas_39,
            R.drawable.logo_ny_christmas_40, R.drawable.logo_ny_christmas_41, R.drawable.logo_ny_christmas_42,
            R.drawable.logo_ny_christmas_43, R.drawable.logo_ny_christmas_44, R.drawable.logo_ny_christmas_45,
            R.drawable.logo_ny_christmas_46, R.drawable.logo_ny_christmas_47, R.drawable.logo_ny_christmas_48,
            R.drawable.logo_ny_christmas_49, R.drawable.logo_ny_christmas_50, R.drawable.logo_ny_christmas_51,
            R.drawable.logo_ny_christmas_52, R.drawable.logo_ny_christmas_53, R.drawable.logo_ny_christmas_54,
            R.drawable.logo_ny_christmas_55, R.drawable.logo_ny_christmas_56, R.drawable.logo_ny_christmas_57,
            R.drawable.logo_ny_christmas_58, R.drawable.logo_ny_christmas_59, R.drawable.logo_ny_christmas_60,
            R.drawable.logo_ny_christmas_61, R.drawable.logo_ny_christmas_62, R.drawable.logo_ny_christmas_63,
            R.drawable.logo_ny_christmas_64, R.drawable.logo_ny_christmas_65, R.drawable.logo_ny_christmas_66,
            R.drawable.logo_ny_christmas_67, R.drawable.logo_ny_christmas_68, R.drawable.logo_ny_christmas_69,
            R.drawable.logo_ny_christmas_70, R.drawable.logo_ny_christmas_71, R.drawable.logo_ny_christmas_72,
            R.drawable.logo_ny_christmas_73, R.drawable.logo_ny_christmas_74, R.drawable.logo_ny_christmas_75,
            R.drawable.logo_ny_christmas_76, R.drawable.logo_ny_christmas_77, R.drawable.logo_ny_christmas_78,
            R.drawable.logo_ny_christmas_79, R.drawable.logo_ny_christmas_80, R.drawable.logo_ny_christmas_81,
            R.drawable.logo_ny_christmas_82, R.drawable.logo_ny_christmas_83, R.drawable.logo_ny_christmas_84,
            R.drawable.logo_ny_christmas_85, R.drawable.logo_ny_christmas_86, R.drawable.logo_ny_christmas_87,
            R.drawable.logo_ny_christmas_88, R.drawable.logo_ny_christmas_89, R.drawable.logo_ny_christmas_90,
            R.drawable.logo_ny_christmas_91, R.drawable.logo_ny_christmas_92, R.drawable.logo_ny_christmas_93,
            R.drawable.logo_ny_christmas_94, R.drawable.logo_ny_christmas_95, R.drawable.logo_ny_christmas_96,
            R.drawable.logo_ny_christmas_97, R.drawable.logo_ny_christmas_98, R.drawable.logo_ny_christmas_99,
            R.drawable.logo_ny_christmas_100, R.drawable.logo_ny_christmas_101, R.drawable.logo_ny_christmas_102,
            R.drawable.logo_ny_christmas_103, R.drawable.logo_ny_christmas_104, R.drawable.logo_ny_christmas_105,
            R.drawable.logo_ny_christmas_106, R.drawable.logo_ny_christmas_107, R.drawable.logo_ny_christmas_108,
            R.drawable.logo_ny_christmas_109, R.drawable.logo_ny_christmas_110, R.drawable.logo_ny_christmas_111,
            R.drawable.logo_ny_christmas_112, R.drawable.logo_ny_christmas_113, R.drawable.logo_ny_christmas_114,
            R.drawable.logo_ny_christmas_115, R.drawable.logo_ny_christmas_116, R.drawable.logo_ny_christmas_117,
            R.drawable.logo_ny_christmas_118, R.drawable.logo_ny_christmas_119, R.drawable.logo_ny_christmas_120,
            R.drawable.logo_ny_christmas_121, R.drawable.logo_ny_christmas_122, R.drawable.logo_ny_christmas_123,
            R.drawable.logo_ny_christmas_124, R.drawable.logo_ny_christmas_125, R.drawable.logo_ny_christmas_126,
            R.drawable.logo_ny_christmas_127, R.drawable.logo_ny_christmas_128, R.drawable.logo_ny_christmas_129,
            R.drawable.logo_ny_christmas_130, R.drawable.logo_ny_christmas_131, R.drawable.logo_ny_christmas_132,
            R.drawable.logo_ny_christmas_133, R.drawable.logo_ny_christmas_134, R.drawable.logo_ny_christmas_135,
            R.drawable.logo_ny_christmas_136, R.drawable.logo_ny_christmas_137, R.drawable.logo_ny_christmas_138,
            R.drawable.logo_ny_christmas_139, R.drawable.logo_ny_christmas_140, R.drawable.logo_ny_christmas_141,
            R.drawable.logo_ny_christmas_142, R.drawable.logo_ny_christmas_143, R.drawable.logo_ny_christmas_144,
            R.drawable.logo_ny_christmas_145, R.drawable.logo_ny_christmas_146, R.drawable.logo_ny_christmas_147,
            R.drawable.logo_ny_christmas_148, R.drawable.logo_ny_christmas_149, R.drawable.logo_ny_christmas_150,
            R.drawable.logo_ny_christmas_151, R.drawable.logo_ny_christmas_152, R.drawable.logo_ny_christmas_153,
            R.drawable.logo_ny_christmas_154, R.drawable.logo_ny_christmas_155, R.drawable.logo_ny_christmas_156,
            R.drawable.logo_ny_christmas_157, R.drawable.logo_ny_christmas_158, R.drawable.logo_ny_christmas_159,
            R.drawable.logo_ny_christmas_160, R.drawable.logo_ny_christmas_161, R.drawable.logo_ny_christmas_162,
            R.drawable.logo_ny_christmas_163, R.drawable.logo_ny_christmas_164, R.drawable.logo_ny_christmas_165,
            R.drawable.logo_ny_christmas_166, R.drawable.logo_ny_christmas_167, R.drawable.logo_ny_christmas_168,
            R.drawable.logo_ny_christmas_169, R.drawable.logo_ny_christmas_170, R.drawable.logo_ny_christmas_171,
            R.drawable.logo_ny_christmas_172, R.drawable.logo_ny_christmas_173, R.drawable.logo_ny_christmas_174,
            R.drawable.logo_ny_christmas_175, R.drawable.logo_ny_christmas_176, R.drawable.logo_ny_christmas_177,
            R.drawable.logo_ny_christmas_178, R.drawable.logo_ny_christmas_179, R.drawable.logo_ny_christmas_180,
            R.drawable.logo_ny_christmas_181, R.drawable.logo_ny_christmas_182, R.drawable.logo_ny_christmas_183,
            R.drawable.logo_ny_christmas_184
    };

    /**
     * The trailing 109 entries of christmasLogos, from logo_ny_christmas_76 to _184.
     * christmasLogosSubset[k] therefore equals christmasLogos[k + 75]. For k = 0 that is full
     * position 75, suffix 76, and for k = 108 it is position 183, suffix 184, which gives 184 − 75
     * = 109 entries. The two arrays are distinct objects, so a write into one leaves the other
     * unchanged.
     */
    int[] christmasLogosSubset = {
            R.drawable.logo_ny_christmas_76, R.drawable.logo_ny_christmas_77, R.drawable.logo_ny_christmas_78,
            R.drawable.logo_ny_christmas_79, R.drawable.logo_ny_christmas_80, R.drawable.logo_ny_christmas_81,
            R.drawable.logo_ny_christmas_82, R.drawable.logo_ny_christmas_83, R.drawable.logo_ny_christmas_84,
            R.drawable.logo_ny_christmas_85, R.drawable.logo_ny_christmas_86, R.drawable.logo_ny_christmas_87,
            R.drawable.logo_ny_christmas_88, R.drawable.logo_ny_christmas_89, R.drawable.logo_ny_christmas_90,
            R.drawable.logo_ny_christmas_91, R.drawable.logo_ny_christmas_92, R.drawable.logo_ny_christmas_93,
            R.drawable.logo_ny_christmas_94, R.drawable.logo_ny_christmas_95, R.drawable.logo_ny_christmas_96,
            R.drawable.logo_ny_christmas_97, R.drawable.logo_ny_christmas_98, R.drawable.logo_ny_christmas_99,
            R.drawable.logo_ny_christmas_100, R.drawable.logo_ny_christmas_101, R.drawable.logo_ny_christmas_102,
            R.drawable.logo_ny_christmas_103, R.drawable.logo_ny_christmas_104, R.drawable.logo_ny_christmas_105,
            R.drawable.logo_ny_christmas_106, R.drawable.logo_ny_christmas_107, R.drawable.logo_ny_christmas_108,
            R.drawable.logo_ny_christmas_109, R.drawable.logo_ny_christmas_110, R.drawable.logo_ny_christmas_111,
            R.drawable.logo_ny_christmas_112, R.drawable.logo_ny_christmas_113, R.drawable.logo_ny_christmas_114,
            R.drawable.logo_ny_christmas_115, R.drawable.logo_ny_christmas_116, R.drawable.logo_ny_christmas_117,
            R.drawable.logo_ny_christmas_118, R.drawable.logo_ny_christmas_119, R.drawable.logo_ny_christmas_120,
            R.drawable.logo_ny_christmas_121, R.drawable.logo_ny_christmas_122, R.drawable.logo_ny_christmas_123,
            R.drawable.logo_ny_christmas_124, R.drawable.logo_ny_christmas_125, R.drawable.logo_ny_christmas_126,
            R.drawable.logo_ny_christmas_127, R.drawable.logo_ny_christmas_128, R.drawable.logo_ny_christmas_129,
            R.drawable.logo_ny_christmas_130, R.drawable.logo_ny_christmas_131, R.drawable.logo_ny_christmas_132,
            R.drawable.logo_ny_christmas_133, R.drawable.logo_ny_christmas_134, R.drawable.logo_ny_christmas_135,
            R.drawable.logo_ny_christmas_136, R.drawable.logo_ny_christmas_137, R.drawable.logo_ny_christmas_138,
            R.drawable.logo_ny_christmas_139, R.drawable.logo_ny_christmas_140, R.drawable.logo_ny_christmas_141,
            R.drawable.logo_ny_christmas_142, R.drawable.logo_ny_christmas_143, R.drawable.logo_ny_christmas_144,
            R.drawable.logo_ny_christmas_145, R.drawable.logo_ny_christmas_146, R.drawable.logo_ny_christmas_147,
            R.drawable.logo_ny_christmas_148, R.drawable.logo_ny_christmas_149, R.drawable.logo_ny_christmas_150,
            R.drawable.logo_ny_christmas_151, R.drawable.logo_ny_christmas_152, R.drawable.logo_ny_christmas_153,
            R.drawable.logo_ny_christmas_154, R.drawable.logo_ny_christmas_155, R.drawable.logo_ny_christmas_156,
            R.drawable.logo_ny_christmas_157, R.drawable.logo_ny_christmas_158, R.drawable.logo_ny_christmas_159,
            R.drawable.logo_ny_christmas_160, R.drawable.logo_ny_christmas_161, R.drawable.logo_ny_christmas_162,
            R.drawable.logo_ny_christmas_163, R.drawable.logo_ny_christmas_164, R.drawable.logo_ny_christmas_165,
            R.drawable.logo_ny_christmas_166, R.drawable.logo_ny_christmas_167, R.drawable.logo_ny_christmas_168,
            R.drawable.logo_ny_christmas_169, R.drawable.logo_ny_christmas_170, R.drawable.logo_ny_christmas_171,
            R.drawable.logo_ny_christmas_172, R.drawable.logo_ny_christmas_173, R.drawable.logo_ny_christmas_174,
            R.drawable.logo_ny_christmas_175, R.drawable.logo_ny_christmas_176, R.drawable.logo_ny_christmas_177,
            R.drawable.logo_ny_christmas_178, R.drawable.logo_ny_christmas_179, R.drawable.logo_ny_christmas_180,
            R.drawable.logo_ny_christmas_181, R.drawable.logo_ny_christmas_182, R.drawable.logo_ny_christmas_183,
            R.drawable.logo_ny_christmas_184
    };

    /**
     * Forty ids, agriculture1 to agriculture40, in numeric order, so agricultureIcons[i] carries
     * suffix i + 1. The ints for agriculture22 and agriculture14 also sit at positions 0 and 1 of
     * featuredIcons. A lookup of either of those featured ids in this list therefore finds it at
     * position 21 or 13.
     */
    int[] agricultureIcons = {
            R.drawable.logo_icon_agriculture1, R.drawable.logo_icon_agriculture2, R.drawable.logo_icon_agriculture3,
            R.drawable.logo_icon_agriculture4, R.drawable.logo_icon_agriculture5, R.drawable.logo_icon_agriculture6,
            R.drawable.logo_icon_agriculture7, R.drawable.logo_icon_agriculture8, R.drawable.logo_icon_agriculture9,
            R.drawable.logo_icon_agriculture10, R.drawable.logo_icon_agriculture11, R.drawable.logo_icon_agriculture12,
            R.drawable.logo_icon_agriculture13, R.drawable.logo_icon_agriculture14, R.drawable.logo_icon_agriculture15,
            R.drawable.logo_icon_agriculture16, R.drawable.logo_icon_agriculture17, R.drawable.logo_icon_agriculture18,
            R.drawable.logo_icon_agriculture19, R.drawable.logo_icon_agriculture20, R.drawable.logo_icon_agriculture21,
            R.drawable.logo_icon_agriculture22, R.drawable.logo_icon_agriculture23, R.drawable.logo_icon_agriculture24,
            R.drawable.logo_icon_agriculture25, R.drawable.logo_icon_agriculture26, R.drawable.logo_icon_agriculture27,
            R.drawable.logo_icon_agriculture28, R.drawable.logo_icon_agriculture29, R.drawable.logo_icon_agriculture30,
            R.drawable.logo_icon_agriculture31, R.drawable.logo_icon_agriculture32, R.drawable.logo_icon_agriculture33,
            R.drawable.logo_icon_agriculture34, R.drawable.logo_icon_agriculture35, R.drawable.logo_icon_agriculture36,
            R.drawable.logo_icon_agriculture37, R.drawable.logo_icon_agriculture38, R.drawable.logo_icon_agriculture39,
            R.drawable.logo_icon_agriculture40
    };

    /**
     * The last eleven entries of agricultureIcons, agriculture30 to agriculture40. Position k here
     * matches position k + 29 in the full list: k = 0 gives full index 29, suffix 30, and 40 − 29
     * = 11 entries. The list is written out by hand rather than computed, so lengthening
     * agricultureIcons does not extend this one.
     */
    int[] agricultureIconsSubset = {
            R.drawable.logo_icon_agriculture30, R.drawable.logo_icon_agriculture31, R.drawable.logo_icon_agriculture32,
            R.drawable.logo_icon_agriculture33, R.drawable.logo_icon_agriculture34, R.drawable.logo_icon_agriculture35,
            R.drawable.logo_icon_agriculture36, R.drawable.logo_icon_agriculture37, R.drawable.logo_icon_agriculture38,
            R.drawable.logo_icon_agriculture39, R.drawable.logo_icon_agriculture40
    };

    /**
     * Forty-two ids, animal1 to animal42, in numeric order, with position i holding suffix i + 1.
     * featuredIcons repeats five of them: animal1, animal4, animal2, animal9 and animal19, which
     * sit here at positions 0, 3, 1, 8 and 18.
     */
    int[] animalIcons = {
            R.drawable.logo_icon_animal1, R.drawable.logo_icon_animal2, R.drawable.logo_icon_animal3,
            R.drawable.logo_icon_animal4, R.drawable.logo_icon_animal5, R.drawable.logo_icon_animal6,
            R.drawable.logo_icon_animal7, R.drawable.logo_icon_animal8, R.drawable.logo_icon_animal9,
            R.drawable.logo_icon_animal10, R.drawable.logo_icon_animal11, R.drawable.logo_icon_animal12,
            R.drawable.logo_icon_animal13, R.drawable.logo_icon_animal14, R.drawable.logo_icon_animal15,
            R.drawable.logo_icon_animal16, R.drawable.logo_icon_animal17, R.drawable.logo_icon_animal18,
            R.drawable.logo_icon_animal19, R.drawable.logo_icon_animal20, R.drawable.logo_icon_animal21,
            R.drawable.logo_icon_animal22, R.drawable.logo_icon_animal23, R.drawable.logo_icon_animal24,
            R.drawable.logo_icon_animal25, R.drawable.logo_icon_animal26, R.drawable.logo_icon_animal27,
            R.drawable.logo_icon_animal28, R.drawable.logo_icon_animal29, R.drawable.logo_icon_animal30,
            R.drawable.logo_icon_animal31, R.drawable.logo_icon_animal32, R.drawable.logo_icon_animal33,
            R.drawable.logo_icon_animal34, R.drawable.logo_icon_animal35, R.drawable.logo_icon_animal36,
            R.drawable.logo_icon_animal37, R.drawable.logo_icon_animal38, R.drawable.logo_icon_animal39,
            R.drawable.logo_icon_animal40, R.drawable.logo_icon_animal41, R.drawable.logo_icon_animal42
    };

    /**
     * The trailing sixteen entries of animalIcons, animal27 to animal42. Index k here is index k +
     * 26 in the full list: k = 0 is full position 26, suffix 27, and k = 15 is position 41, suffix
     * 42, which gives 42 − 26 = 16. A change to the tail of animalIcons has to be repeated here to
     * keep the two lists equal.
     */
    int[] animalIconsSubset = {
            R.drawable.logo_icon_animal27, R.drawable.logo_icon_animal28, R.drawable.logo_icon_animal29,
            R.drawable.logo_icon_animal30, R.drawable.logo_icon_animal31, R.drawable.logo_icon_animal32,
            R.drawable.logo_icon_animal33, R.drawable.logo_icon_animal34, R.drawable.logo_icon_animal35,
            R.drawable.logo_icon_animal36, R.drawable.logo_icon_animal37, R.drawable.logo_icon_animal38,
            R.drawable.logo_icon_animal39, R.drawable.logo_icon_animal40, R.drawable.logo_icon_animal41,
            R.drawable.logo_icon_animal42
    };

    /**
     * Thirty-eight ids covering beauty1 to beauty38 once each. Positions 21 and 25 hold beauty26
     * and beauty22, swapped against the numbering, so beautyIcons[21] is beauty26 and
     * beautyIcons[25] is beauty22. Every other position i holds beauty(i + 1); for example,
     * beautyIcons[22] is beauty23 and beautyIcons[37] is beauty38.
     */
    int[] beautyIcons = {
            R.drawable.logo_icon_beauty1, R.drawable.logo_icon_beauty2, R.drawable.logo_icon_beauty3,
            R.drawable.logo_icon_beauty4, R.drawable.logo_icon_beauty5, R.drawable.logo_icon_beauty6,
            R.drawable.logo_icon_beauty7, R.drawable.logo_icon_beauty8, R.drawable.logo_icon_beauty9,
            R.drawable.logo_icon_beauty10, R.drawable.logo_icon_beauty11, R.drawable.logo_icon_beauty12,
            R.drawable.logo_icon_beauty13, R.drawable.logo_icon_beauty14, R.drawable.logo_icon_beauty15,
            R.drawable.logo_icon_beauty16, R.drawable.logo_icon_beauty17, R.drawable.logo_icon_beauty18,
            R.drawable.logo_icon_beauty19, R.drawable.logo_icon_beauty20, R.drawable.logo_icon_beauty21,
            R.drawable.logo_icon_beauty26, R.drawable.logo_icon_beauty23, R.drawable.logo_icon_beauty24,
            R.drawable.logo_icon_beauty25, R.drawable.logo_icon_beauty22, R.drawable.logo_icon_beauty27,
            R.drawable.logo_icon_beauty28, R.drawable.logo_icon_beauty29, R.drawable.logo_icon_beauty30,
            R.drawable.logo_icon_beauty31, R.drawable.logo_icon_beauty32, R.drawable.logo_icon_beauty33,
            R.drawable.logo_icon_beauty34, R.drawable.logo_icon_beauty35, R.drawable.logo_icon_beauty36,
            R.drawable.logo_icon_beauty37, R.drawable.logo_icon_beauty38
    };

    /**
     * Thirteen ids equal to the trailing run of beautyIcons from position 25 onward. Because of
     * the swap in the full list, that run opens with beauty22 and then continues with beauty27 to
     * beauty38. Index k here is full index k + 25, and 38 − 25 = 13 entries. If the swap were
     * undone, the tail of beautyIcons would start with beauty26, and this list would no longer
     * match it.
     */
    int[] beautyIconsSubset = {
            R.drawable.logo_icon_beauty22, R.drawable.logo_icon_beauty27, R.drawable.logo_icon_beauty28,
            R.drawable.logo_icon_beauty29, R.drawable.logo_icon_beauty30, R.drawable.logo_icon_beauty31,
            R.drawable.logo_icon_beauty32, R.drawable.logo_icon_beauty33, R.drawable.logo_icon_beauty34,
            R.drawable.logo_icon_beauty35, R.drawable.logo_icon_beauty36, R.drawable.logo_icon_beauty37,
            R.drawable.logo_icon_beauty38
    };

    /**
     * Fifty-three ids covering education1 to education53 once each. The first twelve positions
     * hold 1, 2, 3, 5, 6, 8, 9, 10, 11, 4, 7, 42. From position 12 to 41, position i holds
     * education i, so educationIcons[12] is education12 and educationIcons[41] is education41.
     * Positions 42 to 52 hold education43 to education53, one suffix above the index, because
     * education42 was placed earlier at position 11.
     */
    int[] educationIcons = {
            R.drawable.logo_icon_education1, R.drawable.logo_icon_education2, R.drawable.logo_icon_education3,
            R.drawable.logo_icon_education5, R.drawable.logo_icon_education6, R.drawable.logo_icon_education8,
            R.drawable.logo_icon_education9, R.drawable.logo_icon_education10, R.drawable.logo_icon_education11,
            R.drawable.logo_icon_education4, R.drawable.logo_icon_education7, R.drawable.logo_icon_education42,
            R.drawable.logo_icon_education12, R.drawable.logo_icon_education13, R.drawable.logo_icon_education14,
            R.drawable.logo_icon_education15, R.drawable.logo_icon_education16, R.drawable.logo_icon_education17,
            R.drawable.logo_icon_education18, R.drawable.logo_icon_education19, R.drawable.logo_icon_education20,
            R.drawable.logo_icon_education21, R.drawable.logo_icon_education22, R.drawable.logo_icon_education23,
            R.drawable.logo_icon_education24, R.drawable.logo_icon_education25, R.drawable.logo_icon_education26,
            R.drawable.logo_icon_education27, R.drawable.logo_icon_education28, R.drawable.logo_icon_education29,
            R.drawable.logo_icon_education30, R.drawable.logo_icon_education31, R.drawable.logo_icon_education32,
            R.drawable.logo_icon_education33, R.drawable.logo_icon_education34, R.drawable.logo_icon_education35,
            R.drawable.logo_icon_education36, R.drawable.logo_icon_education37, R.drawable.logo_icon_education38,
            R.drawable.logo_icon_education39, R.drawable.logo_icon_education40, R.drawable.logo_icon_education41,
            R.drawable.logo_icon_education43, R.drawable.logo_icon_education44, R.drawable.logo_icon_education45,
            R.drawable.logo_icon_education46, R.drawable.logo_icon_education47, R.drawable.logo_icon_education48,
            R.drawable.logo_icon_education49, R.drawable.logo_icon_education50, R.drawable.logo_icon_education51,
            R.drawable.logo_icon_education52, R.drawable.logo_icon_education53
    };

    /**
     * Fourteen ids: the same members as the last fourteen entries of educationIcons (positions 39
     * to 52), but in a different order. They open with education40, education41 and then
     * education39, while the full list has education39, education40, education41 there. From k = 3
     * onward, index k matches full index k + 39; for example, k = 3 is full position 42,
     * education43, and k = 13 is position 52, education53. Index-for-index equality with the full
     * list's tail therefore fails only at k = 0, 1 and 2.
     */
    int[] educationIconsSubset = {
            R.drawable.logo_icon_education40, R.drawable.logo_icon_education41, R.drawable.logo_icon_education39,
            R.drawable.logo_icon_education43, R.drawable.logo_icon_education44, R.drawable.logo_icon_education45,
            R.drawable.logo_icon_education46, R.drawable.logo_icon_education47, R.drawable.logo_icon_education48,
            R.drawable.logo_icon_education49, R.drawable.logo_icon_education50, R.drawable.logo_icon_education51,
            R.drawable.logo_icon_education52, R.drawable.logo_icon_education53
    };

    /**
     * Forty ids, entertainment1 to entertainment40, in numeric order, so entertainmentIcons[i]
     * carries suffix i + 1. None of these ids appears in featuredIcons.
     */
    int[] entertainmentIcons = {
            R.drawable.logo_icon_entertainment1, R.drawable.logo_icon_entertainment2, R.drawable.logo_icon_entertainment3,
            R.drawable.logo_icon_entertainment4, R.drawable.logo_icon_entertainment5, R.drawable.logo_icon_entertainment6,
            R.drawable.logo_icon_entertainment7, R.drawable.logo_icon_entertainment8, R.drawable.logo_icon_entertainment9,
            R.drawable.logo_icon_entertainment10, R.drawable.logo_icon_entertainment11, R.drawable.logo_icon_entertainment12,
            R.drawable.logo_icon_entertainment13, R.drawable.logo_icon_entertainment14, R.drawable.logo_icon_entertainment15,
            R.drawable.logo_icon_entertainment16, R.drawable.logo_icon_entertainment17, R.drawable.logo_icon_entertainment18,
            R.drawable.logo_icon_entertainment19, R.drawable.logo_icon_entertainment20, R.drawable.logo_icon_entertainment21,
            R.drawable.logo_icon_entertainment22, R.drawable.logo_icon_entertainment23, R.drawable.logo_icon_entertainment24,
            R.drawable.logo_icon_entertainment25, R.drawable.logo_icon_entertainment26, R.drawable.logo_icon_entertainment27,
            R.drawable.logo_icon_entertainment28, R.drawable.logo_icon_entertainment29, R.drawable.logo_icon_entertainment30,
            R.drawable.logo_icon_entertainment31, R.drawable.logo_icon_entertainment32, R.drawable.logo_icon_entertainment33,
            R.drawable.logo_icon_entertainment34, R.drawable.logo_icon_entertainment35, R.drawable.logo_icon_entertainment36,
            R.drawable.logo_icon_entertainment37, R.drawable.logo_icon_entertainment38, R.drawable.logo_icon_entertainment39,
            R.drawable.logo_icon_entertainment40
    };

    /**
     * The trailing fourteen entries of entertainmentIcons, entertainment27 to entertainment40.
     * Index k here is full index k + 26: k = 0 gives position 26, suffix 27, and 40 − 26 = 14
     * entries. The list is an independent literal, so edits to the full list do not carry over.
     */
    int[] entertainmentIconsSubset = {
            R.drawable.logo_icon_entertainment27, R.drawable.logo_icon_entertainment28, R.drawable.logo_icon_entertainment29,
            R.drawable.logo_icon_entertainment30, R.drawable.logo_icon_entertainment31, R.drawable.logo_icon_entertainment32,
            R.drawable.logo_icon_entertainment33, R.drawable.logo_icon_entertainment34, R.drawable.logo_icon_entertainment35,
            R.drawable.logo_icon_entertainment36, R.drawable.logo_icon_entertainment37, R.drawable.logo_icon_entertainment38,
            R.drawable.logo_icon_entertainment39, R.drawable.logo_icon_entertainment40
    };

    /**
     * Forty-six ids, art1 to art46, in numeric order, with position i holding suffix i + 1. art34,
     * at position 33 here, also appears at position 7 of featuredIcons.
     */
    int[] artIcons = {
            R.drawable.logo_icon_art1, R.drawable.logo_icon_art2, R.drawable.logo_icon_art3,
            R.drawable.logo_icon_art4, R.drawable.logo_icon_art5, R.drawable.logo_icon_art6,
            R.drawable.logo_icon_art7, R.drawable.logo_icon_art8, R.drawable.logo_icon_art9,
            R.drawable.logo_icon_art10, R.drawable.logo_icon_art11, R.drawable.logo_icon_art12,
            R.drawable.logo_icon_art13, R.drawable.logo_icon_art14, R.drawable.logo_icon_art15,
            R.drawable.logo_icon_art16, R.drawable.logo_icon_art17, R.drawable.logo_icon_art18,
            R.drawable.logo_icon_art19, R.drawable.logo_icon_art20, R.drawable.logo_icon_art21,
            R.drawable.logo_icon_art22, R.drawable.logo_icon_art23, R.drawable.logo_icon_art24,
            R.drawable.logo_icon_art25, R.drawable.logo_icon_art26, R.drawable.logo_icon_art27,
            R.drawable.logo_icon_art28, R.drawable.logo_icon_art29, R.drawable.logo_icon_art30,
            R.drawable.logo_icon_art31, R.drawable.logo_icon_art32, R.drawable.logo_icon_art33,
            R.drawable.logo_icon_art34, R.drawable.logo_icon_art35, R.drawable.logo_icon_art36,
            R.drawable.logo_icon_art37, R.drawable.logo_icon_art38, R.drawable.logo_icon_art39,
            R.drawable.logo_icon_art40, R.drawable.logo_icon_art41, R.drawable.logo_icon_art42,
            R.drawable.logo_icon_art43, R.drawable.logo_icon_art44, R.drawable.logo_icon_art45,
            R.drawable.logo_icon_art46
    };

    /**
     * The trailing fifteen entries of artIcons, art32 to art46. Index k here is full index k + 31:
     * k = 0 is position 31, suffix 32, and k = 14 is position 45, suffix 46, which gives 46 − 31 =
     * 15.
     */
    int[] artIconsSubset = {
            R.drawable.logo_icon_art32, R.drawable.logo_icon_art33, R.drawable.logo_icon_art34,
            R.drawable.logo_icon_art35, R.drawable.logo_icon_art36, R.drawable.logo_icon_art37,
            R.drawable.logo_icon_art38, R.drawable.logo_icon_art39, R.drawable.logo_icon_art40,
            R.drawable.logo_icon_art41, R.drawable.logo_icon_art42, R.drawable.logo_icon_art43,
            R.drawable.logo_icon_art44, R.drawable.logo_icon_art45, R.drawable.logo_icon_art46
    };

    /**
     * Forty-two ids, event1 to event42, in numeric order, so eventIcons[i] carries suffix i + 1.
     * No entry of this list appears in featuredIcons.
     */
    int[] eventIcons = {
            R.drawable.logo_icon_event1, R.drawable.logo_icon_event2, R.drawable.logo_icon_event3,
            R.drawable.logo_icon_event4, R.drawable.logo_icon_event5, R.drawable.logo_icon_event6,
            R.drawable.logo_icon_event7, R.drawable.logo_icon_event8, R.drawable.logo_icon_event9,
            R.drawable.logo_icon_event10, R.drawable.logo_icon_event11, R.drawable.logo_icon_event12,
            R.drawable.logo_icon_event13, R.drawable.logo_icon_event14, R.drawable.logo_icon_event15,
            R.drawable.logo_icon_event16, R.drawable.logo_icon_event17, R.drawable.logo_icon_event18,
            R.drawable.logo_icon_event19, R.drawable.logo_icon_event20, R.drawable.logo_icon_event21,
            R.drawable.logo_icon_event22, R.drawable.logo_icon_event23, R.drawable.logo_icon_event24,
            R.drawable.logo_icon_event25, R.drawable.logo_icon_event26, R.drawable.logo_icon_event27,
            R.drawable.logo_icon_event28, R.drawable.logo_icon_event29, R.drawable.logo_icon_event30,
            R.drawable.logo_icon_event31, R.drawable.logo_icon_event32, R.drawable.logo_icon_event33,
            R.drawable.logo_icon_event34, R.drawable.logo_icon_event35, R.drawable.logo_icon_event36,
            R.drawable.logo_icon_event37, R.drawable.logo_icon_event38, R.drawable.logo_icon_event39,
            R.drawable.logo_icon_event40, R.drawable.logo_icon_event41, R.drawable.logo_icon_event42
    };

    /**
     * The trailing seventeen entries of eventIcons, event26 to event42. Index k here is full index
     * k + 25: k = 0 is position 25, suffix 26, and 42 − 25 = 17 entries.
     */
    int[] eventIconsSubset = {
            R.drawable.logo_icon_event26, R.drawable.logo_icon_event27, R.drawable.logo_icon_event28,
            R.drawable.logo_icon_event29, R.drawable.logo_icon_event30, R.drawable.logo_icon_event31,
            R.drawable.logo_icon_event32, R.drawable.logo_icon_event33, R.drawable.logo_icon_event34,
            R.drawable.logo_icon_event35, R.drawable.logo_icon_event36, R.drawable.logo_icon_event37,
            R.drawable.logo_icon_event38, R.drawable.logo_icon_event39, R.drawable.logo_icon_event40,
            R.drawable.logo_icon_event41, R.drawable.logo_icon_event42
    };

    /**
     * Forty-one ids covering food1 to food41 once each, but not in strict numeric order. Positions
     * 0 and 1 hold food1 and food2. Positions 2 to 15 hold food(i + 2), so foodIcons[2] is food4
     * and foodIcons[15] is food17. Positions 16, 17 and 18 hold food3, food19 and food18. From
     * position 19 on, each position i holds food(i + 1), so foodIcons[40] is food41.
     */
    int[] foodIcons = {
            R.drawable.logo_icon_food1, R.drawable.logo_icon_food2, R.drawable.logo_icon_food4,
            R.drawable.logo_icon_food5, R.drawable.logo_icon_food6, R.drawable.logo_icon_food7,
            R.drawable.logo_icon_food8, R.drawable.logo_icon_food9, R.drawable.logo_icon_food10,
            R.drawable.logo_icon_food11, R.drawable.logo_icon_food12, R.drawable.logo_icon_food13,
            R.drawable.logo_icon_food14, R.drawable.logo_icon_food15, R.drawable.logo_icon_food16,
            R.drawable.logo_icon_food17, R.drawable.logo_icon_food3, R.drawable.logo_icon_food19,
            R.drawable.logo_icon_food18, R.drawable.logo_icon_food20, R.drawable.logo_icon_food21,
            R.drawable.logo_icon_food22, R.drawable.logo_icon_food23, R.drawable.logo_icon_food24,
            R.drawable.logo_icon_food25, R.drawable.logo_icon_food26, R.drawable.logo_icon_food27,
            R.drawable.logo_icon_food28, R.drawable.logo_icon_food29, R.drawable.logo_icon_food30,
            R.drawable.logo_icon_food31, R.drawable.logo_icon_food32, R.drawable.logo_icon_food33,
            R.drawable.logo_icon_food34, R.drawable.logo_icon_food35, R.drawable.logo_icon_food36,
            R.drawable.logo_icon_food37, R.drawable.logo_icon_food38, R.drawable.logo_icon_food39,
            R.drawable.logo_icon_food40, R.drawable.logo_icon_food41
    };

    /**
     * The trailing thirteen entries of foodIcons, food29 to food41. This range lies past the
     * reordered positions, so index k here is full index k + 28: k = 0 is position 28, food29, and
     * 41 − 28 = 13 entries.
     */
    int[] foodIconsSubset = {
            R.drawable.logo_icon_food29, R.drawable.logo_icon_food30, R.drawable.logo_icon_food31,
            R.drawable.logo_icon_food32, R.drawable.logo_icon_food33, R.drawable.logo_icon_food34,
            R.drawable.logo_icon_food35, R.drawable.logo_icon_food36, R.drawable.logo_icon_food37,
            R.drawable.logo_icon_food38, R.drawable.logo_icon_food39, R.drawable.logo_icon_food40,
            R.drawable.logo_icon_food41
    };

    /**
     * Forty ids covering health1 to health40 once each. The first twelve positions hold 1, 2, 4,
     * 5, 6, 7, 8, 10, 11, 12, 9, 3. From position 12 on, position i holds health(i + 1), so
     * healthIcons[12] is health13 and healthIcons[39] is health40.
     */
    int[] healthIcons = {
            R.drawable.logo_icon_health1, R.drawable.logo_icon_health2, R.drawable.logo_icon_health4,
            R.drawable.logo_icon_health5, R.drawable.logo_icon_health6, R.drawable.logo_icon_health7,
            R.drawable.logo_icon_health8, R.drawable.logo_icon_health10, R.drawable.logo_icon_health11,
            R.drawable.logo_icon_health12, R.drawable.logo_icon_health9, R.drawable.logo_icon_health3,
            R.drawable.logo_icon_health13, R.drawable.logo_icon_health14, R.drawable.logo_icon_health15,
            R.drawable.logo_icon_health16, R.drawable.logo_icon_health17, R.drawable.logo_icon_health18,
            R.drawable.logo_icon_health19, R.drawable.logo_icon_health20, R.drawable.logo_icon_health21,
            R.drawable.logo_icon_health22, R.drawable.logo_icon_health23, R.drawable.logo_icon_health24,
            R.drawable.logo_icon_health25, R.drawable.logo_icon_health26, R.drawable.logo_icon_health27,
            R.drawable.logo_icon_health28, R.drawable.logo_icon_health29, R.drawable.logo_icon_health30,
            R.drawable.logo_icon_health31, R.drawable.logo_icon_health32, R.drawable.logo_icon_health33,
            R.drawable.logo_icon_health34, R.drawable.logo_icon_health35, R.drawable.logo_icon_health36,
            R.drawable.logo_icon_health37, R.drawable.logo_icon_health38, R.drawable.logo_icon_health39,
            R.drawable.logo_icon_health40
    };

    /**
     * The trailing twenty-one entries of healthIcons, health20 to health40. The range starts after
     * the reordered head, so index k here is full index k + 19: k = 0 is position 19, health20,
     * and 40 − 19 = 21 entries.
     */
    int[] healthIconsSubset = {
            R.drawable.logo_icon_health20, R.drawable.logo_icon_health21, R.drawable.logo_icon_health22,
            R.drawable.logo_icon_health23, R.drawable.logo_icon_health24, R.drawable.logo_icon_health25,
            R.drawable.logo_icon_health26, R.drawable.logo_icon_health27, R.drawable.logo_icon_health28,
            R.drawable.logo_icon_health29, R.drawable.logo_icon_health30, R.drawable.logo_icon_health31,
            R.drawable.logo_icon_health32, R.drawable.logo_icon_health33, R.drawable.logo_icon_health34,
            R.drawable.logo_icon_health35, R.drawable.logo_icon_health36, R.drawable.logo_icon_health37,
            R.drawable.logo_icon_health38, R.drawable.logo_icon_health39, R.drawable.logo_icon_health40
    };

    /**
     * Forty ids, computer1 to computer40, in numeric order, with position i holding suffix i + 1.
     * computer9, computer20 and computer26, at positions 8, 19 and 25 here, also appear in
     * featuredIcons.
     */
    int[] computerIcons = {
            R.drawable.logo_icon_computer1, R.drawable.logo_icon_computer2, R.drawable.logo_icon_computer3,
            R.drawable.logo_icon_computer4, R.drawable.logo_icon_computer5, R.drawable.logo_icon_computer6,
            R.drawable.logo_icon_computer7, R.drawable.logo_icon_computer8, R.drawable.logo_icon_computer9,
            R.drawable.logo_icon_computer10, R.drawable.logo_icon_computer11, R.drawable.logo_icon_computer12,
            R.drawable.logo_icon_computer13, R.drawable.logo_icon_computer14, R.drawable.logo_icon_computer15,
            R.drawable.logo_icon_computer16, R.drawable.logo_icon_computer17, R.drawable.logo_icon_computer18,
            R.drawable.logo_icon_computer19, R.drawable.logo_icon_computer20, R.drawable.logo_icon_computer21,
            R.drawable.logo_icon_computer22, R.drawable.logo_icon_computer23, R.drawable.logo_icon_computer24,
            R.drawable.logo_icon_computer25, R.drawable.logo_icon_computer26, R.drawable.logo_icon_computer27,
            R.drawable.logo_icon_computer28, R.drawable.logo_icon_computer29, R.drawable.logo_icon_computer30,
            R.drawable.logo_icon_computer31, R.drawable.logo_icon_computer32, R.drawable.logo_icon_computer33,
            R.drawable.logo_icon_computer34, R.drawable.logo_icon_computer35, R.drawable.logo_icon_computer36,
            R.drawable.logo_icon_computer37, R.drawable.logo_icon_computer38, R.drawable.logo_icon_computer39,
            R.drawable.logo_icon_computer40
    };

    /**
     * The trailing eleven entries of computerIcons, computer30 to computer40. Index k here is full
     * index k + 29: k = 0 is position 29, suffix 30, and 40 − 29 = 11 entries.
     */
    int[] computerIconsSubset = {
            R.drawable.logo_icon_computer30, R.drawable.logo_icon_computer31, R.drawable.logo_icon_computer32,
            R.drawable.logo_icon_computer33, R.drawable.logo_icon_computer34, R.drawable.logo_icon_computer35,
            R.drawable.logo_icon_computer36, R.drawable.logo_icon_computer37, R.drawable.logo_icon_computer38,
            R.drawable.logo_icon_computer39, R.drawable.logo_icon_computer40
    };

    /**
     * Fifty-five ids covering basic_shape1 to basic_shape55 once each. Positions 0 to 11 hold
     * basic_shape44 to basic_shape55. Positions 12 to 54 hold basic_shape1 to basic_shape43, with
     * position i holding suffix i − 11. For example, basicShapeIcons[12] is basic_shape1, and
     * basicShapeIcons[54] is basic_shape43, which is the last entry.
     */
    int[] basicShapeIcons = {
            R.drawable.logo_icon_basic_shape44, R.drawable.logo_icon_basic_shape45, R.drawable.logo_icon_basic_shape46,
            R.drawable.logo_icon_basic_shape47, R.drawable.logo_icon_basic_shape48, R.drawable.logo_icon_basic_shape49,
            R.drawable.logo_icon_basic_shape50, R.drawable.logo_icon_basic_shape51, R.drawable.logo_icon_basic_shape52,
            R.drawable.logo_icon_basic_shape53, R.drawable.logo_icon_basic_shape54, R.drawable.logo_icon_basic_shape55,
            R.drawable.logo_icon_basic_shape1, R.drawable.logo_icon_basic_shape2, R.drawable.logo_icon_basic_shape3,
            R.drawable.logo_icon_basic_shape4, R.drawable.logo_icon_basic_shape5, R.drawable.logo_icon_basic_shape6,
            R.drawable.logo_icon_basic_shape7, R.drawable.logo_icon_basic_shape8, R.drawable.logo_icon_basic_shape9,
            R.drawable.logo_icon_basic_shape10, R.drawable.logo_icon_basic_shape11, R.drawable.logo_icon_basic_shape12,
            R.drawable.logo_icon_basic_shape13, R.drawable.logo_icon_basic_shape14, R.drawable.logo_icon_basic_shape15,
            R.drawable.logo_icon_basic_shape16, R.drawable.logo_icon_basic_shape17, R.drawable.logo_icon_basic_shape18,
            R.drawable.logo_icon_basic_shape19, R.drawable.logo_icon_basic_shape20, R.drawable.logo_icon_basic_shape21,
            R.drawable.logo_icon_basic_shape22, R.drawable.logo_icon_basic_shape23, R.drawable.logo_icon_basic_shape24,
            R.drawable.logo_icon_basic_shape25, R.drawable.logo_icon_basic_shape26, R.drawable.logo_icon_basic_shape27,
            R.drawable.logo_icon_basic_shape28, R.drawable.logo_icon_basic_shape29, R.drawable.logo_icon_basic_shape30,
            R.drawable.logo_icon_basic_shape31, R.drawable.logo_icon_basic_shape32, R.drawable.logo_icon_basic_shape33,
            R.drawable.logo_icon_basic_shape34, R.drawable.logo_icon_basic_shape35, R.drawable.logo_icon_basic_shape36,
            R.drawable.logo_icon_basic_shape37, R.drawable.logo_icon_basic_shape38, R.drawable.logo_icon_basic_shape39,
            R.drawable.logo_icon_basic_shape40, R.drawable.logo_icon_basic_shape41, R.drawable.logo_icon_basic_shape42,
            R.drawable.logo_icon_basic_shape43
    };

    /**
     * Sixteen ids taken from basicShapeIcons in two parts. First come every third id from
     * basic_shape12 to basic_shape36, at full positions 23, 26, …, 47; these are given by
     * subset[k] = basicShapeIcons[23 + 3k] for k = 0 to 8. Then come basic_shape37 to
     * basic_shape43, full positions 48 to 54, given by subset[k] = basicShapeIcons[39 + k] for k =
     * 9 to 15. For example, k = 8 gives full position 47, basic_shape36, and k = 9 gives position
     * 48, basic_shape37.
     */
    int[] basicShapeIconsSubset = {
            R.drawable.logo_icon_basic_shape12, R.drawable.logo_icon_basic_shape15, R.drawable.logo_icon_basic_shape18,
            R.drawable.logo_icon_basic_shape21, R.drawable.logo_icon_basic_shape24, R.drawable.logo_icon_basic_shape27,
            R.drawable.logo_icon_basic_shape30, R.drawable.logo_icon_basic_shape33, R.drawable.logo_icon_basic_shape36,
            R.drawable.logo_icon_basic_shape37, R.drawable.logo_icon_basic_shape38, R.drawable.logo_icon_basic_shape39,
            R.drawable.logo_icon_basic_shape40, R.drawable.logo_icon_basic_shape41, R.drawable.logo_icon_basic_shape42,
            R.drawable.logo_icon_basic_shape43
    };

    /**
     * Forty-two ids, sport1 to sport42, in numeric order, so sportIcons[i] carries suffix i + 1.
     * sport8, sport9 and sport19 also appear in featuredIcons.
     */
    int[] sportIcons = {
            R.drawable.logo_icon_sport1, R.drawable.logo_icon_sport2, R.drawable.logo_icon_sport3,
            R.drawable.logo_icon_sport4, R.drawable.logo_icon_sport5, R.drawable.logo_icon_sport6,
            R.drawable.logo_icon_sport7, R.drawable.logo_icon_sport8, R.drawable.logo_icon_sport9,
            R.drawable.logo_icon_sport10, R.drawable.logo_icon_sport11, R.drawable.logo_icon_sport12,
            R.drawable.logo_icon_sport13, R.drawable.logo_icon_sport14, R.drawable.logo_icon_sport15,
            R.drawable.logo_icon_sport16, R.drawable.logo_icon_sport17, R.drawable.logo_icon_sport18,
            R.drawable.logo_icon_sport19, R.drawable.logo_icon_sport20, R.drawable.logo_icon_sport21,
            R.drawable.logo_icon_sport22, R.drawable.logo_icon_sport23, R.drawable.logo_icon_sport24,
            R.drawable.logo_icon_sport25, R.drawable.logo_icon_sport26, R.drawable.logo_icon_sport27,
            R.drawable.logo_icon_sport28, R.drawable.logo_icon_sport29, R.drawable.logo_icon_sport30,
            R.drawable.logo_icon_sport31, R.drawable.logo_icon_sport32, R.drawable.logo_icon_sport33,
            R.drawable.logo_icon_sport34, R.drawable.logo_icon_sport35, R.drawable.logo_icon_sport36,
            R.drawable.logo_icon_sport37, R.drawable.logo_icon_sport38, R.drawable.logo_icon_sport39,
            R.drawable.logo_icon_sport40, R.drawable.logo_icon_sport41, R.drawable.logo_icon_sport42
    };

    /**
     * Fifteen ids taken from sportIcons. The first nine are every third id from sport12 to
     * sport36, given by subset[k] = sportIcons[11 + 3k] for k = 0 to 8. The last six are sport37
     * to sport42, given by subset[k] = sportIcons[27 + k] for k = 9 to 14. For example, k = 8
     * gives full position 35, sport36; k = 9 gives position 36, sport37; and k = 14 gives position
     * 41, sport42.
     */
    int[] sportIconsSubset = {
            R.drawable.logo_icon_sport12, R.drawable.logo_icon_sport15, R.drawable.logo_icon_sport18,
            R.drawable.logo_icon_sport21, R.drawable.logo_icon_sport24, R.drawable.logo_icon_sport27,
            R.drawable.logo_icon_sport30, R.drawable.logo_icon_sport33, R.drawable.logo_icon_sport36,
            R.drawable.logo_icon_sport37, R.drawable.logo_icon_sport38, R.drawable.logo_icon_sport39,
            R.drawable.logo_icon_sport40, R.drawable.logo_icon_sport41, R.drawable.logo_icon_sport42
    };

    /**
     * Forty-six ids covering travel1 to travel46 once each. Position i holds travel(i + 1) except
     * at two swapped positions: position 0 holds travel35 and position 34 holds travel1. For
     * example, travelIcons[1] is travel2 and travelIcons[35] is travel36.
     */
    int[] travelIcons = {
            R.drawable.logo_icon_travel35, R.drawable.logo_icon_travel2, R.drawable.logo_icon_travel3,
            R.drawable.logo_icon_travel4, R.drawable.logo_icon_travel5, R.drawable.logo_icon_travel6,
            R.drawable.logo_icon_travel7, R.drawable.logo_icon_travel8, R.drawable.logo_icon_travel9,
            R.drawable.logo_icon_travel10, R.drawable.logo_icon_travel11, R.drawable.logo_icon_travel12,
            R.drawable.logo_icon_travel13, R.drawable.logo_icon_travel14, R.drawable.logo_icon_travel15,
            R.drawable.logo_icon_travel16, R.drawable.logo_icon_travel17, R.drawable.logo_icon_travel18,
            R.drawable.logo_icon_travel19, R.drawable.logo_icon_travel20, R.drawable.logo_icon_travel21,
            R.drawable.logo_icon_travel22, R.drawable.logo_icon_travel23, R.drawable.logo_icon_travel24,
            R.drawable.logo_icon_travel25, R.drawable.logo_icon_travel26, R.drawable.logo_icon_travel27,
            R.drawable.logo_icon_travel28, R.drawable.logo_icon_travel29, R.drawable.logo_icon_travel30,
            R.drawable.logo_icon_travel31, R.drawable.logo_icon_travel32, R.drawable.logo_icon_travel33,
            R.drawable.logo_icon_travel34, R.drawable.logo_icon_travel1, R.drawable.logo_icon_travel36,
            R.drawable.logo_icon_travel37, R.drawable.logo_icon_travel38, R.drawable.logo_icon_travel39,
            R.drawable.logo_icon_travel40, R.drawable.logo_icon_travel41, R.drawable.logo_icon_travel42,
            R.drawable.logo_icon_travel43, R.drawable.logo_icon_travel44, R.drawable.logo_icon_travel45,
            R.drawable.logo_icon_travel46
    };

    /**
     * Thirteen ids taken from travelIcons. The first twelve are every third id from travel12 to
     * travel45, given by subset[k] = travelIcons[11 + 3k] for k = 0 to 11. The thirteenth is
     * travel46 at full position 45. None of the sampled positions is 0 or 34, so the swap in the
     * full list never reaches this list. For example, k = 11 gives position 44, travel45.
     */
    int[] travelIconsSubset = {
            R.drawable.logo_icon_travel12, R.drawable.logo_icon_travel15, R.drawable.logo_icon_travel18,
            R.drawable.logo_icon_travel21, R.drawable.logo_icon_travel24, R.drawable.logo_icon_travel27,
            R.drawable.logo_icon_travel30, R.drawable.logo_icon_travel33, R.drawable.logo_icon_travel36,
            R.drawable.logo_icon_travel39, R.drawable.logo_icon_travel42, R.drawable.logo_icon_travel45,
            R.drawable.logo_icon_travel46
    };

    /**
     * Forty-four ids, cummunication1 to cummunication44, in numeric order, with position i holding
     * suffix i + 1. None of these ids appears in featuredIcons.
     */
    int[] communicationIcons = {
            R.drawable.logo_icon_cummunication1, R.drawable.logo_icon_cummunication2, R.drawable.logo_icon_cummunication3,
            R.drawable.logo_icon_cummunication4, R.drawable.logo_icon_cummunication5, R.drawable.logo_icon_cummunication6,
            R.drawable.logo_icon_cummunication7, R.drawable.logo_icon_cummunication8, R.drawable.logo_icon_cummunication9,
            R.drawable.logo_icon_cummunication10, R.drawable.logo_icon_cummunication11, R.drawable.logo_icon_cummunication12,
            R.drawable.logo_icon_cummunication13, R.drawable.logo_icon_cummunication14, R.drawable.logo_icon_cummunication15,
            R.drawable.logo_icon_cummunication16, R.drawable.logo_icon_cummunication17, R.drawable.logo_icon_cummunication18,
            R.drawable.logo_icon_cummunication19, R.drawable.logo_icon_cummunication20, R.drawable.logo_icon_cummunication21,
            R.drawable.logo_icon_cummunication22, R.drawable.logo_icon_cummunication23, R.drawable.logo_icon_cummunication24,
            R.drawable.logo_icon_cummunication25, R.drawable.logo_icon_cummunication26, R.drawable.logo_icon_cummunication27,
            R.drawable.logo_icon_cummunication28, R.drawable.logo_icon_cummunication29, R.drawable.logo_icon_cummunication30,
            R.drawable.logo_icon_cummunication31, R.drawable.logo_icon_cummunication32, R.drawable.logo_icon_cummunication33,
            R.drawable.logo_icon_cummunication34, R.drawable.logo_icon_cummunication35, R.drawable.logo_icon_cummunication36,
            R.drawable.logo_icon_cummunication37, R.drawable.logo_icon_cummunication38, R.drawable.logo_icon_cummunication39,
            R.drawable.logo_icon_cummunication40, R.drawable.logo_icon_cummunication41, R.drawable.logo_icon_cummunication42,
            R.drawable.logo_icon_cummunication43, R.drawable.logo_icon_cummunication44
    };

    /**
     * Thirteen ids taken from communicationIcons. The first eleven are every third id from
     * cummunication12 to cummunication42, given by subset[k] = communicationIcons[11 + 3k] for k =
     * 0 to 10. The last two are cummunication43 and cummunication44, at full positions 42 and 43.
     * For example, k = 10 gives position 41, suffix 42, and k = 11 gives position 42, suffix 43.
     */
    int[] communicationIconsSubset = {
            R.drawable.logo_icon_cummunication12, R.drawable.logo_icon_cummunication15, R.drawable.logo_icon_cummunication18,
            R.drawable.logo_icon_cummunication21, R.drawable.logo_icon_cummunication24, R.drawable.logo_icon_cummunication27,
            R.drawable.logo_icon_cummunication30, R.drawable.logo_icon_cummunication33, R.drawable.logo_icon_cummunication36,
            R.drawable.logo_icon_cummunication39, R.drawable.logo_icon_cummunication42, R.drawable.logo_icon_cummunication43,
            R.drawable.logo_icon_cummunication44
    };

    /**
     * Twenty ids, na_strok1 to na_strok20, in numeric order. The same twenty ints appear, in the
     * same order, at featuredIcons positions 34 to 53. strokeIcons[k] therefore equals
     * featuredIcons[k + 34]; for example, k = 19 gives featuredIcons[53], na_strok20. The two
     * arrays are separate objects, so they are kept equal only by editing both.
     */
    int[] strokeIcons = {
            R.drawable.na_strok1, R.drawable.na_strok2, R.drawable.na_strok3,
            R.drawable.na_strok4, R.drawable.na_strok5, R.drawable.na_strok6,
            R.drawable.na_strok7, R.drawable.na_strok8, R.drawable.na_strok9,
            R.drawable.na_strok10, R.drawable.na_strok11, R.drawable.na_strok12,
            R.drawable.na_strok13, R.drawable.na_strok14, R.drawable.na_strok15,
            R.drawable.na_strok16, R.drawable.na_strok17, R.drawable.na_strok18,
            R.drawable.na_strok19, R.drawable.na_strok20
    };

    /**
     * One hundred and ten ids in four runs. Positions 0 to 39 hold na_cl1 to na_cl40, and position
     * 40 holds na_cl140. Positions 41 to 60 hold na_s_animal1 to na_s_animal20. Positions 61 to 84
     * hold st1 to st24, and positions 85 to 109 hold st26 to st50. In the st run, st n sits at
     * position 60 + n up to st24 and at 59 + n from st26 on; for example, st26 is at 85 and st50
     * is at 109.
     */
    int[] clipartIcons = {
            R.drawable.na_cl1, R.drawable.na_cl2, R.drawable.na_cl3,
            R.drawable.na_cl4, R.drawable.na_cl5, R.drawable.na_cl6,
            R.drawable.na_cl7, R.drawable.na_cl8, R.drawable.na_cl9,
            R.drawable.na_cl10, R.drawable.na_cl11, R.drawable.na_cl12,
            R.drawable.na_cl13, R.drawable.na_cl14, R.drawable.na_cl15,
            R.drawable.na_cl16, R.drawable.na_cl17, R.drawable.na_cl18,
            R.drawable.na_cl19, R.drawable.na_cl20, R.drawable.na_cl21,
            R.drawable.na_cl22, R.drawable.na_cl23, R.drawable.na_cl24,
            R.drawable.na_cl25, R.drawable.na_cl26, R.drawable.na_cl27,
            R.drawable.na_cl28, R.drawable.na_cl29, R.drawable.na_cl30,
            R.drawable.na_cl31, R.drawable.na_cl32, R.drawable.na_cl33,
            R.drawable.na_cl34, R.drawable.na_cl35, R.drawable.na_cl36,
            R.drawable.na_cl37, R.drawable.na_cl38, R.drawable.na_cl39,
            R.drawable.na_cl40, R.drawable.na_cl140, R.drawable.na_s_animal1,
            R.drawable.na_s_animal2, R.drawable.na_s_animal3, R.drawable.na_s_animal4,
            R.drawable.na_s_animal5, R.drawable.na_s_animal6, R.drawable.na_s_animal7,
            R.drawable.na_s_animal8, R.drawable.na_s_animal9, R.drawable.na_s_animal10,
            R.drawable.na_s_animal11, R.drawable.na_s_animal12, R.drawable.na_s_animal13,
            R.drawable.na_s_animal14, R.drawable.na_s_animal15, R.drawable.na_s_animal16,
            R.drawable.na_s_animal17, R.drawable.na_s_animal18, R.drawable.na_s_animal19,
            R.drawable.na_s_animal20, R.drawable.st1, R.drawable.st2,
            R.drawable.st3, R.drawable.st4, R.drawable.st5,
            R.drawable.st6, R.drawable.st7, R.drawable.st8,
            R.drawable.st9, R.drawable.st10, R.drawable.st11,
            R.drawable.st12, R.drawable.st13, R.drawable.st14,
            R.drawable.st15, R.drawable.st16, R.drawable.st17,
            R.drawable.st18, R.drawable.st19, R.drawable.st20,
            R.drawable.st21, R.drawable.st22, R.drawable.st23,
            R.drawable.st24, R.drawable.st26, R.drawable.st27,
            R.drawable.st28, R.drawable.st29, R.drawable.st30,
            R.drawable.st31, R.drawable.st32, R.drawable.st33,
            R.drawable.st34, R.drawable.st35, R.drawable.st36,
            R.drawable.st37, R.drawable.st38, R.drawable.st39,
            R.drawable.st40, R.drawable.st41, R.drawable.st42,
            R.drawable.st43, R.drawable.st44, R.drawable.st45,
            R.drawable.st46, R.drawable.st47, R.drawable.st48,
            R.drawable.st49, R.drawable.st50
    };

    /**
     * Fifty-nine ids drawn from clipartIcons in the same relative order: thirteen na_cl, then
     * thirteen na_s_animal, then thirty-three st entries. na_cl140 is not among them. For example,
     * index 13 here is na_s_animal2, at clipartIcons[42]; index 26 is st1, at clipartIcons[61];
     * and index 58 is st50, at clipartIcons[109]. Because the selection is irregular, no single
     * offset maps positions between the two arrays.
     */
    int[] mixedClipartSubset = {
            R.drawable.na_cl15, R.drawable.na_cl18, R.drawable.na_cl21,
            R.drawable.na_cl24, R.drawable.na_cl27, R.drawable.na_cl30,
            R.drawable.na_cl31, R.drawable.na_cl33, R.drawable.na_cl34,
            R.drawable.na_cl36, R.drawable.na_cl37, R.drawable.na_cl39,
            R.drawable.na_cl40, R.drawable.na_s_animal2, R.drawable.na_s_animal3,
            R.drawable.na_s_animal5, R.drawable.na_s_animal6, R.drawable.na_s_animal8,
            R.drawable.na_s_animal9, R.drawable.na_s_animal11, R.drawable.na_s_animal12,
            R.drawable.na_s_animal14, R.drawable.na_s_animal15, R.drawable.na_s_animal17,
            R.drawable.na_s_animal18, R.drawable.na_s_animal20, R.drawable.st1,
            R.drawable.st3, R.drawable.st4, R.drawable.st6,
            R.drawable.st7, R.drawable.st9, R.drawable.st10,
            R.drawable.st12, R.drawable.st13, R.drawable.st15,
            R.drawable.st16, R.drawable.st18, R.drawable.st19,
            R.drawable.st21, R.drawable.st22, R.drawable.st24,
            R.drawable.st26, R.drawable.st28, R.drawable.st29,
            R.drawable.st31, R.drawable.st32, R.drawable.st34,
            R.drawable.st35, R.drawable.st37, R.drawable.st38,
            R.drawable.st40, R.drawable.st41, R.drawable.st43,
            R.drawable.st44, R.drawable.st46, R.drawable.st47,
            R.drawable.st49, R.drawable.st50
    };

    /**
     * Thirty-two ids in two numeric runs. Positions 0 to 16 hold na_cl47 to na_cl63, and positions
     * 17 to 31 hold na_cl125 to na_cl139. The runs share none of their suffixes with the na_cl
     * entries of clipartIcons, which end at na_cl40 and na_cl140.
     */
    int[] clipartExtra = {
            R.drawable.na_cl47, R.drawable.na_cl48, R.drawable.na_cl49,
            R.drawable.na_cl50, R.drawable.na_cl51, R.drawable.na_cl52,
            R.drawable.na_cl53, R.drawable.na_cl54, R.drawable.na_cl55,
            R.drawable.na_cl56, R.drawable.na_cl57, R.drawable.na_cl58,
            R.drawable.na_cl59, R.drawable.na_cl60, R.drawable.na_cl61,
            R.drawable.na_cl62, R.drawable.na_cl63, R.drawable.na_cl125,
            R.drawable.na_cl126, R.drawable.na_cl127, R.drawable.na_cl128,
            R.drawable.na_cl129, R.drawable.na_cl130, R.drawable.na_cl131,
            R.drawable.na_cl132, R.drawable.na_cl133, R.drawable.na_cl134,
            R.drawable.na_cl135, R.drawable.na_cl136, R.drawable.na_cl137,
            R.drawable.na_cl138, R.drawable.na_cl139
    };

    /**
     * The trailing nineteen entries of clipartExtra: na_cl60 to na_cl63, then na_cl125 to
     * na_cl139. Index k here is full index k + 13. For example, k = 0 is position 13, na_cl60; k =
     * 4 is position 17, na_cl125; and 32 − 13 = 19 entries.
     */
    int[] clipartExtraSubset = {
            R.drawable.na_cl60, R.drawable.na_cl61, R.drawable.na_cl62,
            R.drawable.na_cl63, R.drawable.na_cl125, R.drawable.na_cl126,
            R.drawable.na_cl127, R.drawable.na_cl128, R.drawable.na_cl129,
            R.drawable.na_cl130, R.drawable.na_cl131, R.drawable.na_cl132,
            R.drawable.na_cl133, R.drawable.na_cl134, R.drawable.na_cl135,
            R.drawable.na_cl136, R.drawable.na_cl137, R.drawable.na_cl138,
            R.drawable.na_cl139
    };

    /**
     * Fourteen ids, na_fe1 to na_fe14, in numeric order, with position i holding suffix i + 1.
     */
    int[] feathers = {
            R.drawable.na_fe1, R.drawable.na_fe2, R.drawable.na_fe3,
            R.drawable.na_fe4, R.drawable.na_fe5, R.drawable.na_fe6,
            R.drawable.na_fe7, R.drawable.na_fe8, R.drawable.na_fe9,
            R.drawable.na_fe10, R.drawable.na_fe11, R.drawable.na_fe12,
            R.drawable.na_fe13, R.drawable.na_fe14
    };

    /**
     * The last four entries of feathers, na_fe11 to na_fe14. Index k here is full index k + 10, so
     * k = 3 is position 13, na_fe14.
     */
    int[] featherSubset = {
            R.drawable.na_fe11, R.drawable.na_fe12, R.drawable.na_fe13,
            R.drawable.na_fe14
    };

    /**
     * Forty-five ids in two runs. Positions 0 to 19 hold na_he1 to na_he20, and positions 20 to 44
     * hold na_h1 to na_h25, so na_h n sits at position 19 + n. na_he6, at position 5 here, also
     * appears at position 31 of featuredIcons.
     */
    int[] heartIcons = {
            R.drawable.na_he1, R.drawable.na_he2, R.drawable.na_he3,
            R.drawable.na_he4, R.drawable.na_he5, R.drawable.na_he6,
            R.drawable.na_he7, R.drawable.na_he8, R.drawable.na_he9,
            R.drawable.na_he10, R.drawable.na_he11, R.drawable.na_he12,
            R.drawable.na_he13, R.drawable.na_he14, R.drawable.na_he15,
            R.drawable.na_he16, R.drawable.na_he17, R.drawable.na_he18,
            R.drawable.na_he19, R.drawable.na_he20, R.drawable.na_h1,
            R.drawable.na_h2, R.drawable.na_h3, R.drawable.na_h4,
            R.drawable.na_h5, R.drawable.na_h6, R.drawable.na_h7,
            R.drawable.na_h8, R.drawable.na_h9, R.drawable.na_h10,
            R.drawable.na_h11, R.drawable.na_h12, R.drawable.na_h13,
            R.drawable.na_h14, R.drawable.na_h15, R.drawable.na_h16,
            R.drawable.na_h17, R.drawable.na_h18, R.drawable.na_h19,
            R.drawable.na_h20, R.drawable.na_h21, R.drawable.na_h22,
            R.drawable.na_h23, R.drawable.na_h24, R.drawable.na_h25
    };

    /**
     * Sixteen ids taken from heartIcons. The first ten are every third id from position 11 to 38,
     * given by subset[k] = heartIcons[11 + 3k] for k = 0 to 9: na_he12, na_he15, na_he18, then
     * na_h1, na_h4 and so on up to na_h19. The last six are na_h20 to na_h25, full positions 39 to
     * 44, given by subset[k] = heartIcons[29 + k] for k = 10 to 15. For example, k = 3 gives
     * position 20, na_h1.
     */
    int[] heartIconsSubset = {
            R.drawable.na_he12, R.drawable.na_he15, R.drawable.na_he18,
            R.drawable.na_h1, R.drawable.na_h4, R.drawable.na_h7,
            R.drawable.na_h10, R.drawable.na_h13, R.drawable.na_h16,
            R.drawable.na_h19, R.drawable.na_h20, R.drawable.na_h21,
            R.drawable.na_h22, R.drawable.na_h23, R.drawable.na_h24,
            R.drawable.na_h25
    };

    /**
     * One hundred and seven ids covering christmas_new_year_1 to christmas_new_year_107 once each,
     * in rotated order. Positions 0 to 48 hold suffixes 59 to 107, and positions 49 to 106 hold
     * suffixes 1 to 58. Position i therefore holds suffix i + 59 up to position 48, and suffix i −
     * 48 after that; for example, newYearIcons[48] is _107 and newYearIcons[49] is _1.
     */
    int[] newYearIcons = {
            R.drawable.christmas_new_year_59, R.drawable.christmas_new_year_60, R.drawable.christmas_new_year_61,
            R.drawable.christmas_new_year_62, R.drawable.christmas_new_year_63, R.drawable.christmas_new_year_64,
            R.drawable.christmas_new_year_65, R.drawable.christmas_new_year_66, R.drawable.christmas_new_year_67,
            R.drawable.christmas_new_year_68, R.drawable.christmas_new_year_69, R.drawable.christmas_new_year_70,
            R.drawable.christmas_new_year_71, R.drawable.christmas_new_year_72, R.drawable.christmas_new_year_73,
            R.drawable.christmas_new_year_74, R.drawable.christmas_new_year_75, R.drawable.christmas_new_year_76,
            R.drawable.christmas_new_year_77, R.drawable.christmas_new_year_78, R.drawable.christmas_new_year_79,
            R.drawable.christmas_new_year_80, R.drawable.christmas_new_year_81, R.drawable.christmas_new_year_82,
            R.drawable.christmas_new_year_83, R.drawable.christmas_new_year_84, R.drawable.christmas_new_year_85,
            R.drawable.christmas_new_year_86, R.drawable.christmas_new_year_87, R.drawable.christmas_new_year_88,
            R.drawable.christmas_new_year_89, R.drawable.christmas_new_year_90, R.drawable.christmas_new_year_91,
            R.drawable.christmas_new_year_92, R.drawable.christmas_new_year_93, R.drawable.christmas_new_year_94,
            R.drawable.christmas_new_year_95, R.drawable.christmas_new_year_96, R.drawable.christmas_new_year_97,
            R.drawable.christmas_new_year_98, R.drawable.christmas_new_year_99, R.drawable.christmas_new_year_100,
            R.drawable.christmas_new_year_101, R.drawable.christmas_new_year_102, R.drawable.christmas_new_year_103,
            R.drawable.christmas_new_year_104, R.drawable.christmas_new_year_105, R.drawable.christmas_new_year_106,
            R.drawable.christmas_new_year_107, R.drawable.christmas_new_year_1, R.drawable.christmas_new_year_2,
            R.drawable.christmas_new_year_3, R.drawable.christmas_new_year_4, R.drawable.christmas_new_year_5,
            R.drawable.christmas_new_year_6, R.drawable.christmas_new_year_7, R.drawable.christmas_new_year_8,
            R.drawable.christmas_new_year_9, R.drawable.christmas_new_year_10, R.drawable.christmas_new_year_11,
            R.drawable.christmas_new_year_12, R.drawable.christmas_new_year_13, R.drawable.christmas_new_year_14,
            R.drawable.christmas_new_year_15, R.drawable.christmas_new_year_16, R.drawable.christmas_new_year_17,
            R.drawable.christmas_new_year_18, R.drawable.christmas_new_year_19, R.drawable.christmas_new_year_20,
            R.drawable.christmas_new_year_21, R.drawable.christmas_new_year_22, R.drawable.christmas_new_year_23,
            R.drawable.christmas_new_year_24, R.drawable.christmas_new_year_25, R.drawable.christmas_new_year_26,
            R.drawable.christmas_new_year_27, R.drawable.christmas_new_year_28, R.drawable.christmas_new_year_29,
            R.drawable.christmas_new_year_30, R.drawable.christmas_new_year_31, R.drawable.christmas_new_year_32,
            R.drawable.christmas_new_year_33, R.drawable.christmas_new_year_34, R.drawable.christmas_new_year_35,
            R.drawable.christmas_new_year_36, R.drawable.christmas_new_year_37, R.drawable.christmas_new_year_38,
            R.drawable.christmas_new_year_39, R.drawable.christmas_new_year_40, R.drawable.christmas_new_year_41,
            R.drawable.christmas_new_year_42, R.drawable.christmas_new_year_43, R.drawable.christmas_new_year_44,
            R.drawable.christmas_new_year_45, R.drawable.christmas_new_year_46, R.drawable.christmas_new_year_47,
            R.drawable.christmas_new_year_48, R.drawable.christmas_new_year_49, R.drawable.christmas_new_year_50,
            R.drawable.christmas_new_year_51, R.drawable.christmas_new_year_52, R.drawable.christmas_new_year_53,
            R.drawable.christmas_new_year_54, R.drawable.christmas_new_year_55, R.drawable.christmas_new_year_56,
            R.drawable.christmas_new_year_57, R.drawable.christmas_new_year_58
    };

    /**
     * The trailing seventy-one entries of newYearIcons: suffixes 95 to 107, then 1 to 58. Index k
     * here is full index k + 36. For example, k = 0 is position 36, suffix 95; k = 13 is position
     * 49, suffix 1; and 107 − 36 = 71 entries.
     */
    int[] newYearIconsShifted = {
            R.drawable.christmas_new_year_95, R.drawable.christmas_new_year_96, R.drawable.christmas_new_year_97,
            R.drawable.christmas_new_year_98, R.drawable.christmas_new_year_99, R.drawable.christmas_new_year_100,
            R.drawable.christmas_new_year_101, R.drawable.christmas_new_year_102, R.drawable.christmas_new_year_103,
            R.drawable.christmas_new_year_104, R.drawable.christmas_new_year_105, R.drawable.christmas_new_year_106,
            R.drawable.christmas_new_year_107, R.drawable.christmas_new_year_1, R.drawable.christmas_new_year_2,
            R.drawable.christmas_new_year_3, R.drawable.christmas_new_year_4, R.drawable.christmas_new_year_5,
            R.drawable.christmas_new_year_6, R.drawable.christmas_new_year_7, R.drawable.christmas_new_year_8,
            R.drawable.christmas_new_year_9, R.drawable.christmas_new_year_10, R.drawable.christmas_new_year_11,
            R.drawable.christmas_new_year_12, R.drawable.christmas_new_year_13, R.drawable.christmas_new_year_14,
            R.drawable.christmas_new_year_15, R.drawable.christmas_new_year_16, R.drawable.christmas_new_year_17,
            R.drawable.christmas_new_year_18, R.drawable.christmas_new_year_19, R.drawable.christmas_new_year_20,
            R.drawable.christmas_new_year_21, R.drawable.christmas_new_year_22, R.drawable.christmas_new_year_23,
            R.drawable.christmas_new_year_24, R.drawable.christmas_new_year_25, R.drawable.christmas_new_year_26,
            R.drawable.christmas_new_year_27, R.drawable.christmas_new_year_28, R.drawable.christmas_new_year_29,
            R.drawable.christmas_new_year_30, R.drawable.christmas_new_year_31, R.drawable.christmas_new_year_32,
            R.drawable.christmas_new_year_33, R.drawable.christmas_new_year_34, R.drawable.christmas_new_year_35,
            R.drawable.christmas_new_year_36, R.drawable.christmas_new_year_37, R.drawable.christmas_new_year_38,
            R.drawable.christmas_new_year_39, R.drawable.christmas_new_year_40, R.drawable.christmas_new_year_41,
            R.drawable.christmas_new_year_42, R.drawable.christmas_new_year_43, R.drawable.christmas_new_year_44,
            R.drawable.christmas_new_year_45, R.drawable.christmas_new_year_46, R.drawable.christmas_new_year_47,
            R.drawable.christmas_new_year_48, R.drawable.christmas_new_year_49, R.drawable.christmas_new_year_50,
            R.drawable.christmas_new_year_51, R.drawable.christmas_new_year_52, R.drawable.christmas_new_year_53,
            R.drawable.christmas_new_year_54, R.drawable.christmas_new_year_55, R.drawable.christmas_new_year_56,
            R.drawable.christmas_new_year_57, R.drawable.christmas_new_year_58
    };

    /**
     * Sixty-five drawable ids. The first four, b0, text_color_picker, b_camera and b_gallery, are
     * named differently from the runs that follow. Positions 4 to 23 hold bg_s_1 to bg_s_20, and
     * positions 24 to 64 hold bg1 to bg41. bg_s_n therefore sits at position n + 3 and bg n at
     * position n + 23; for example, bg41 is at 64, the last index. Inserting an entry among the
     * first four shifts both runs.
     */
    int[] backgrounds = {
            R.drawable.b0, R.drawable.text_color_picker, R.drawable.b_camera,
            R.drawable.b_gallery, R.drawable.bg_s_1, R.drawable.bg_s_2,
            R.drawable.bg_s_3, R.drawable.bg_s_4, R.drawable.bg_s_5,
            R.drawable.bg_s_6, R.drawable.bg_s_7, R.drawable.bg_s_8,
            R.drawable.bg_s_9, R.drawable.bg_s_10, R.drawable.bg_s_11,
            R.drawable.bg_s_12, R.drawable.bg_s_13, R.drawable.bg_s_14,
            R.drawable.bg_s_15, R.drawable.bg_s_16, R.drawable.bg_s_17,
            R.drawable.bg_s_18, R.drawable.bg_s_19, R.drawable.bg_s_20,
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7, R.drawable.bg8, R.drawable.bg9,
            R.drawable.bg10, R.drawable.bg11, R.drawable.bg12,
            R.drawable.bg13, R.drawable.bg14, R.drawable.bg15,
            R.drawable.bg16, R.drawable.bg17, R.drawable.bg18,
            R.drawable.bg19, R.drawable.bg20, R.drawable.bg21,
            R.drawable.bg22, R.drawable.bg23, R.drawable.bg24,
            R.drawable.bg25, R.drawable.bg26, R.drawable.bg27,
            R.drawable.bg28, R.drawable.bg29, R.drawable.bg30,
            R.drawable.bg31, R.drawable.bg32, R.drawable.bg33,
            R.drawable.bg34, R.drawable.bg35, R.drawable.bg36,
            R.drawable.bg37, R.drawable.bg38, R.drawable.bg39,
            R.drawable.bg40, R.drawable.bg41
    };
}
