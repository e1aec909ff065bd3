/*
 * Builds Intents that open a fixed web page or an app's product page, and offers two small checks:
 * whether the package held in TARGET_PACKAGE is installed and whether the device language is
 * Korean. For a product page it sends an explicit Intent to a component in TARGET_PACKAGE, or
 * falls back to a market details URI.
 */
package com.elvoro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intent 생성 헬퍼
 */
public final class IntentHelper {

    private static final String TARGET_PACKAGE = "com.skt.skaf.A000Z00040";

    /**
     * 블로그 Intent 생성
     */
    public static Intent createBlogIntent() {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://blog.example/developer/"));
    }

    /**
     * 상품 상세 또는 마켓 Intent 생성
     */
    public static Intent createLaunchOrMarketIntent(Context context, String productId, String appPackageName) {
        Intent intent;

        // The component route is taken only when hasOwnInstaller returns false and the target
        // package is installed; if either check fails, the market URI is built from appPackageName
        // instead.
        if (!PackageUtils.hasOwnInstaller(context)
                && PackageUtils.isPackageInstalled(context, TARGET_PACKAGE)) {
            // 설치된 스토어 앱으로 상품 상세보기
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.setClassName(TARGET_PACKAGE, TARGET_PACKAGE + ".A000Z00040");
            intent.setAction("COLLAB_ACTION");

            // The product reference travels as the bytes of this string, e.g. productId 123 gives
            // "PRODUCT_VIEW/123/0"; getBytes uses the platform default charset.
            String prosCode = "PRODUCT_VIEW/" + productId + "/0";
            byte[] uriData = prosCode.getBytes();
            intent.putExtra("com.skt.skaf.COL.URI", uriData);
            intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
        } else {
            // 마켓으로 상품 상세보기
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }

        return intent;
    }

    /**
     * 스토어 앱 설치 여부 확인
     */
    public static boolean isTargetInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, TARGET_PACKAGE);
    }

    /**
     * 한국어 여부 확인
     */
    public static boolean isKoreanLocale(Context context) {
        // True only when the configured locale's language code is "ko"; the region is ignored.
        return context.getResources().getConfiguration().locale.getLanguage().equals("ko");
    }
}
