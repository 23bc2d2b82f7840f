/*
 * Draws a horizontal rounded progress bar: a grey track, a gradient fill whose width is mWidth
 * times progress/max, and a thumbnail bitmap near the end of the fill. setup must run before the
 * first measure or draw, because it supplies the bar height and the bitmap, and onMeasure reads
 * that bitmap. setMax should come before setProgress, which clamps against the current max.
 * onMeasure replaces the width given to setup with the width from the measure spec and widens the
 * view by one bitmap width.
 */
package com.netease.next.tvgame.assist.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.image.BitmapLoader;

/**
 * 条形进度条控件：渐变色填充已完成部分，并在进度末端绘制一个光点图片。
 */
public class ProgressView extends View{

    private final static int[] gradientColors = new int[] { 0xFF17AAFF, 0xFF3DE0FF };

    private float mProgress;
    private float mMax;
    private Paint mPaint;

    private RectF mProgressRect, mBackRect;
    private LinearGradient mGradient;
    /**
     * mHeightDiff is the bitmap height minus the bar height. onMeasure sets it, and onDraw uses it
     * to centre the bar vertically.
     */
    private int mBitmapSize, mWidth, mHeight, mHeightDiff = 0;
    private Bitmap mThumbnailBitmap;
    private Context mContext;

    public ProgressView(Context context) {
        super(context);
        this.setBackgroundColor(0xFFEE460B);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPaint = new Paint();
        mBackRect = new RectF();
        mProgressRect = new RectF();
    }

    public void setup(int bitmapSize, int width, int height){
        mBitmapSize = bitmapSize;
        mHeight = height;
        mWidth = width;
        Bitmap bitmap = BitmapLoader.getInstance(mContext).getBitmap("light");
        // Scaled to a bitmapSize square, whatever the shape of the source image.
        mThumbnailBitmap = Bitmap.createScaledBitmap(bitmap, mBitmapSize, mBitmapSize, true);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        mPaint.reset();
        mPaint.setAntiAlias(true);

        // 光点比进度条高时，把进度条下移到垂直居中
        if (mHeightDiff > 0) {
            canvas.translate(0, mHeightDiff * 0.5f);
        }

        // A corner radius of half the height gives fully rounded ends; a 20 px bar gets a radius
        // of 10.
        int backRadius = (int) (mHeight * 0.5f);
        mPaint.setColor(Color.rgb(71,76,80));
        mBackRect.set(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(mBackRect, backRadius, backRadius, mPaint);

        // Example: progress 30 of max 100 on a 200 px track gives percent 0.3 and a fill 60 px
        // wide.
        float percent = mProgress / mMax;
        float progressWidth = mWidth * percent;
        mProgressRect.set(0, 0, progressWidth, mHeight);
        float pos = mWidth * percent;
        // The gradient runs from the left edge to the end of the fill, so both colours span the
        // filled part whatever its width.
        mGradient = new LinearGradient(0, 0, mWidth * percent, mHeight, gradientColors, null, Shader.TileMode.MIRROR);
        mPaint.setShader(mGradient);

        canvas.drawRoundRect(mProgressRect, backRadius, backRadius, mPaint);
        // The bitmap is skipped at empty and at full. Otherwise its left edge starts 0.6 of its
        // width before the fill end, and it is centred on the bar height.
        if (mProgress != mMax && mProgress != 0) {
            canvas.drawBitmap(mThumbnailBitmap, pos - mThumbnailBitmap.getWidth() * 0.6f, (mHeight - mThumbnailBitmap.getHeight()) * 0.5f, mPaint);
        }

        canvas.restore();
    }

    private int dpToPx(int dp) {
        return (int) (0.5f * (dp >= 0 ? 1 : -1) + dp * getContext().getResources().getDisplayMetrics().density);
    }

    public void setMax(float max) {
        mMax = max;
    }

    public void setProgress(float progress) {
        // Values above mMax are clamped to it; smaller values, including negatives, are kept as
        // given.
        mProgress = progress > mMax ? mMax : progress;
        invalidate();
    }

    public float getMax() {
        return mMax;
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width spec gives a track width of zero.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        mHeightDiff = mThumbnailBitmap.getHeight() - mHeight;
        if (mHeightDiff > 0) {
            // When the bitmap is taller, mHeight plus the difference equals the bitmap height, so
            // the view is exactly that tall. The width always adds one bitmap width beyond the
            // track.
            setMeasuredDimension(mWidth + mThumbnailBitmap.getWidth(), mHeight + Math.abs(mHeightDiff));
        } else {
            setMeasuredDimension(mWidth + mThumbnailBitmap.getWidth(), mHeight);
        }
    }

}
