/*
 * DisplayImage records which url each view last asked for and answers from the bitmap cache when
 * it can. Otherwise it shows the placeholder and queues a download on a pool of three threads. The
 * result is posted to the main thread, where it is cached and applied only if the view's recorded
 * url still matches.
 */
package com.example.imageloader;

import al.poezi.dashurie.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads row images off the main thread. List rows are recycled, so a downloaded bitmap is set only
 * if its view still wants that url. Downloaded bitmaps are kept, so a row laid out again shows its
 * image at once.
 */
public class ImageLoader {

	/**
	 * Weak keys, so a dropped view does not stay reachable through this map; a later call for the
	 * same view overwrites its url, which is what the match check reads.
	 */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(R.drawable.placeholder);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A failed download keeps the placeholder and caches nothing, so the next
						// call for that url tries again.
						if (bitmap == null) {
							return;
						}
						memoryCache.put(url, bitmap);
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			connection.disconnect();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
