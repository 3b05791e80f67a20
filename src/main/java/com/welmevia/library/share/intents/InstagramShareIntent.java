/*
 * Shares a bundled asset image to Instagram. The asset is copied into the app cache once and sent
 * through a chooser restricted to the Instagram package. Any text set beforehand is put on the
 * clipboard, and a toast tells the user to paste it. The setters must be called before run;
 * without an asset, run emits FAILED.
 */
package com.welmevia.library.share.intents;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.widget.Toast;

import com.welmevia.library.R;
import com.welmevia.library.data.cache.CachedFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class InstagramShareIntent implements ShareIntent {

    /**
     * The same intent is reused on every run, and each share overwrites its EXTRA_STREAM.
     */
    private Intent intent = new Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .setPackage("com.instagram.android");
    private Spanned content;
    private String assetFile;

    @Override
    public Observable<Result> run(Activity activity) {
        return Observable.fromCallable(() -> {
            if (StringUtils.isNotEmpty(assetFile)) {
                // The cache file is named after the asset, so each asset is copied once; the copy is
                // written under another name and renamed when whole, so a broken copy is not shared.
                File file = new File(activity.getCacheDir() + File.separator + new File(assetFile).getName());
                if (!file.exists()) {
                    try {
                        InputStream is = activity.getAssets().open(assetFile);
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        File part = new File(file.getPath() + ".part");
                        FileOutputStream fos = new FileOutputStream(part);
                        fos.write(buffer);
                        fos.close();
                        // If the rename fails, FAILED is emitted and the .part file is left in the
                        // cache.
                        return part.renameTo(file) ? share(activity, file) : Result.FAILED;
                    } catch (Exception e) {
                        return Result.FAILED;
                    }
                } else {
                    return share(activity, file);
                }
            } else {
                return Result.FAILED;
            }
        });
    }

    private Result share(Context context, File asset) {
        // The stream URI is built from the file name alone, so the file must sit directly in the
        // cache directory, as it is placed above.
        intent.putExtra(Intent.EXTRA_STREAM, CachedFileProvider.file(asset.getName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.promo_share_send_to)));
        copyContentToClipboard(context);
        // The chooser's outcome is not known here, so the result is always PROCESSING.
        return Result.PROCESSING;
    }

    private void copyContentToClipboard(Context context) {
        if (content != null) {
            Toast.makeText(context, R.string.promo_share_instagram_paste, Toast.LENGTH_LONG).show();

            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The styled text is copied as plain text under an empty label.
            ClipData data = ClipData.newPlainText("", content);
            clipboard.setPrimaryClip(data);
        }
    }

    public InstagramShareIntent setHtmlContent(Spanned content) {
        this.content = content;

        return this;
    }

    public InstagramShareIntent setAsset(String fileName) {
        assetFile = fileName;

        return this;
    }
}
