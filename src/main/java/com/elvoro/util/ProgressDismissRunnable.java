/*
 * Dismisses the shared UiUtils.progressDialog if one is set, ignoring any exception the dismiss
 * throws.
 */
package com.elvoro.util;

/**
 * 프로그레스 다이얼로그 닫기 Runnable
 */
class ProgressDismissRunnable implements Runnable {

    @Override
    public void run() {
        try {
            if (UiUtils.progressDialog != null) {
                UiUtils.progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
