/*
 * Maps the drawable id of a logo or symbol category image to the string resource id of that
 * category's display name, so a caller holding only the image can label it.
 */
package com.galnotor.logomaker.resources;

import logoesport.maker.yadesign.R;

public class CategoryNameMapper {
    /**
     * The case labels compile only while the R fields are constant ints, as they are in an
     * application module. Each drawable maps to the string of the same name; for example,
     * R.drawable.logo_category_food gives R.string.logo_category_food.
     */
    public static int getCategoryNameRes(int drawableResId) {
        switch (drawableResId) {
            case R.drawable.logo_category_art:
                return R.string.logo_category_art;

            case R.drawable.logo_category_cummunication:
                return R.string.logo_category_cummunication;

            case R.drawable.logo_category_ny_christmas:
                return R.string.logo_category_ny_christmas;

            case R.drawable.logo_category_education:
                return R.string.logo_category_education;

            case R.drawable.logo_category_agriculture:
                return R.string.logo_category_agriculture;

            case R.drawable.logo_category_food:
                return R.string.logo_category_food;

            case R.drawable.logo_category_beauty:
                return R.string.logo_category_beauty;

            case R.drawable.logo_category_animal:
                return R.string.logo_category_animal;

            case R.drawable.logo_category_health:
                return R.string.logo_category_health;

            case R.drawable.logo_category_computer:
                return R.string.logo_category_computer;

            case R.drawable.logo_category_entertainment:
                return R.string.logo_category_entertainment;

            case R.drawable.logo_category_event:
                return R.string.logo_category_event;

            case R.drawable.logo_category_shapes:
                return R.string.logo_category_shapes;

            case R.drawable.logo_category_sports:
                return R.string.logo_category_sports;

            case R.drawable.logo_category_travels:
                return R.string.logo_category_travels;

            // Symbol categories use their own symbol_category_ drawables and strings, mapped the
            // same way.
            case R.drawable.symbol_category_feather:
                return R.string.symbol_category_feather;

            case R.drawable.symbol_category_heart:
                return R.string.symbol_category_heart;

            case R.drawable.symbol_category_new_year:
                return R.string.symbol_category_new_year;

            case R.drawable.symbol_category_smileys:
                return R.string.symbol_category_smileys;

            case R.drawable.symbol_category_stickers:
                return R.string.symbol_category_stickers;

            case R.drawable.symbol_category_strokes:
                return R.string.symbol_category_strokes;

            // Any id not listed, including 0, falls back to the stickers string rather than
            // failing.
            default:
                return R.string.stickers;
        }
    }
}
