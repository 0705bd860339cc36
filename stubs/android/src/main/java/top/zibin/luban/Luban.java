// Stand-in for Luban 1.0: compresses an image file to a smaller JPEG in the cache dir, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class Luban {
    public static final int THIRD_GEAR = 3;
    private final File mCacheDir;
    private File mFile;
    private int mGear = THIRD_GEAR;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(context.getCacheDir());
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        // onStart is called with no null check, so calling launch without a listener throws here.
        // Luban 1.0 skips a null listener.
        mListener.onStart();
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compress();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                mListener.onSuccess(file);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                mListener.onError(e);
            }
        });
    }

    // Third gear: the longer side shrinks by powers of two to at most 1280 px, saved at quality 60.
    private File compress() throws IOException {
        int maxSide = mGear == THIRD_GEAR ? 1280 : 1920;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + mFile);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        // The bitmap is saved as decoded: this stub reads no EXIF orientation, while Luban's third
        // gear turns the picture by its EXIF angle.
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("can't decode " + mFile);
        File out = new File(mCacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, mGear == THIRD_GEAR ? 60 : 75, stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
