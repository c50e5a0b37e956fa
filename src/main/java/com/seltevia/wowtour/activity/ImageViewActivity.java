package com.seltevia.wowtour.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.seltevia.wowtour.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewActivity extends BaseActivity
{
	private String imageUri;
	ImageButton saveButton;
	PhotoViewAttacher attacher;
	ImageView imageView;
	Bitmap bitmap;
	int saveResult = 0;
	
	/**
	 * Loads asynchronously, and ImageLoadListener receives the result. saveResult starts at 0 for
	 * each activity.
	 */
	private void loadImage()
	{
		ImageLoader.getInstance().displayImage(imageUri, imageView, new ImageLoadListener(this));
	}
	
	/**
	 * Saving runs on a background thread, and the loading dialog is shown first.
	 */
	final void saveImage()
	{
		showLoading("正在保存");
		new Thread(new ImageSaveTask(this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_image_view);
		
		imageUri = this.getIntent().getExtras().getString("uri");
		imageView = (ImageView) findViewById(R.id.common_imageview_imageControl1);
		saveButton = (ImageButton) this.findViewById(R.id.save); 
		saveButton.setOnClickListener(new ImageSaveClickListener(this));
		loadImage();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// attacher and bitmap may never have been set. The bitmap is recycled here, under the lock
		// ImageSaveTask writes it under, and must not be drawn afterwards.
		if (attacher != null)
		{
			attacher.cleanup();
		}
		
		if (bitmap != null)
		{
			synchronized (bitmap)
			{
				bitmap.recycle();
			}
		}
	}
	
	@Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
	}
}
