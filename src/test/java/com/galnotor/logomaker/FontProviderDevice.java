/*
 * Registers a package and a content provider that FontsContractCompat can resolve for the Google
 * Play services fonts authority. install() builds the provider and package records and signs the
 * package with certificates read from the app's certs resource, so they match the certificates
 * that font requests check. It installs the package in the shadow PackageManager and then creates
 * FontsProvider bound to the same ProviderInfo. Tests call it before anything requests a font.
 */
package com.galnotor.logomaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;

import com.google.android.gms.fonts.FontsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import logoesport.maker.yadesign.R;

/**
 * Puts the stand-in Google Play services font provider on the Robolectric device: the package
 * com.google.android.gms, signed with the certificate of the app's certs array, whose provider
 * answers the authority com.google.android.gms.fonts.
 */
public final class FontProviderDevice {

    public static final String PACKAGE = "com.google.android.gms";
    public static final String AUTHORITY = "com.google.android.gms.fonts";

    private FontProviderDevice() {
    }

    public static void install() {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = PACKAGE;

        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        provider.name = FontsProvider.class.getName();
        provider.exported = true;
        provider.applicationInfo = app;

        PackageInfo pkg = new PackageInfo();
        pkg.packageName = PACKAGE;
        pkg.applicationInfo = app;
        // The package lists the provider, so a lookup by authority finds its owning package and
        // signatures.
        pkg.providers = new ProviderInfo[]{provider};
        pkg.signatures = certificates(RuntimeEnvironment.getApplication().getResources());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);

        // Created after the package is installed, FontsProvider answers queries for this
        // authority.
        Robolectric.buildContentProvider(FontsProvider.class).create(provider);
    }

    /** The first certificate set of R.array.com_google_android_gms_fonts_certs, base64-decoded. */
    private static Signature[] certificates(Resources res) {
        TypedArray sets = res.obtainTypedArray(R.array.com_google_android_gms_fonts_certs);
        // The array's first entry is itself a string array resource, and each of its base64
        // strings becomes one Signature.
        String[] encoded = res.getStringArray(sets.getResourceId(0, 0));
        sets.recycle();
        Signature[] signatures = new Signature[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            signatures[i] = new Signature(Base64.decode(encoded[i], Base64.DEFAULT));
        }
        return signatures;
    }
}
