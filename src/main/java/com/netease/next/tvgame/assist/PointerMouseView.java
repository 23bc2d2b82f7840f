/*
 * Draws a pointer bitmap on a transparent SurfaceView that sits above other views, centred on the
 * position given to setPointerPosition. When the surface is created, the view loads the bitmap and
 * starts a DrawThread. Each pass of that thread clears the surface, draws the pointer and sleeps
 * frameDelay milliseconds. surfaceDestroyed stops the thread. pointerX and pointerY are plain
 * fields: the UI thread writes them and the draw thread reads them each frame.
 */
package com.netease.next.tvgame.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.image.BitmapLoader;

public class PointerMouseView extends SurfaceView implements SurfaceHolder.Callback
{
	SurfaceHolder holder;
	private Context context;
	private Bitmap pointerBitmap;	
	private Paint paint = new Paint();
	/**
	 * The draw loop checks this every frame. Once it is false, the loop ends after the current
	 * frame and its sleep. It is volatile because the draw thread reads it.
	 */
	private volatile boolean drawing = false;
	/**
	 * A 10 ms sleep per frame, so at most about 100 frames per second before the time spent in
	 * lockCanvas is added.
	 */
	private static final int DEFAULT_FRAME_DELAY = 10;
	private volatile int frameDelay = DEFAULT_FRAME_DELAY;
	private DrawThread drawThread;
	private float pointerX, pointerY;
	private Paint secondaryPaint;

	public PointerMouseView(Context c)
	{
		super(c);
		context = c;
		initSurface();
	}	
	
	public PointerMouseView(Context c, AttributeSet attrs)
	{
		super(c, attrs);
		context = c;
		initSurface();
	}	
	
	public PointerMouseView(Context c, AttributeSet attrs, int defStyleAttr)
	{
		super(c, attrs, defStyleAttr);
		context = c;
		initSurface();
	}	
	

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Drawing starts only if the holder reports a surface frame; the frame's size is passed to
        // loadPointerBitmap.
        Rect frame = holder.getSurfaceFrame();
        if(frame != null)
        {
            loadPointerBitmap(frame.width(), frame.height());
            startDrawing();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        drawing = false;
        stopDrawing();
    }

    private void initSurface()
    {
    	holder = getHolder();
        holder.addCallback(this);
        // Placed on top and given a transparent format so only the pointer shows. For the same
        // reason the draw loop clears to transparent each frame.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSPARENT);
        paint.setAntiAlias(true);
    }
    
    private void loadPointerBitmap(int width, int height)
    {
        // Loaded by name through BitmapLoader. If this gives null, the draw loop still locks and
        // posts each canvas but draws nothing on it, not even the clear.
        pointerBitmap = BitmapLoader.getInstance(context).getBitmap("pointer_mouse");
    }
    
    /**
     * drawing is set before the thread starts, because the loop exits at once if it reads false.
     * Each call starts a new DrawThread.
     */
    private void startDrawing() 
    {
        drawing = true;
        if (drawThread != null)
        {
            drawThread = null;
        }
        if (drawThread == null)
        {
            drawThread = new DrawThread("DrawTread");
            drawThread.start();
        }
    }

    /**
     * The thread is interrupted, not joined, so it stops even if a new surface sets drawing again
     * before it next reads the flag.
     */
    private synchronized void stopDrawing()
    {
        drawing = false;
        if (drawThread != null)
        {
            drawThread.interrupt();
        }
        drawThread = null;
    }
    
    public class DrawThread extends Thread 
    {
        public DrawThread(String name) 
        {
            super(name);
        }

        @Override
        public void run() 
        {
            try 
            {
                // The loop ends on an interrupt from stopDrawing or when drawing becomes false. An
                // interrupt during the sleep throws InterruptedException, which the outer catch
                // takes, and the thread ends.
                while (!Thread.interrupted() && drawing) 
                {
                    Canvas canvas = null;
                    try 
                    {
                        // The finally block posts only a canvas that was actually locked. An
                        // exception inside one frame is caught there, and the loop goes on.
                        canvas = holder.lockCanvas();
                        synchronized (holder) 
                        {
                            if (pointerBitmap != null) 
                            {
                                canvas.save();
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                // center the pointer bitmap on the last touch position
                                canvas.translate(pointerX - pointerBitmap.getWidth() * 0.5f, pointerY - pointerBitmap.getHeight() * 0.5f);
                                canvas.drawBitmap(pointerBitmap, 0, 0, paint);    
                                canvas.restore();                    
                            }
                        }
                    } 
                    catch (Exception e) 
                    {
                        e.printStackTrace();
                    } 
                    finally 
                    {
                        if (canvas != null) 
                        {
                            holder.unlockCanvasAndPost(canvas);
                        }
                    }
                    Thread.sleep(frameDelay);
                }
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }            
        }
    }
    
    /**
     * Takes coordinates in this view's space; the draw thread uses them on its next frame.
     */
    public void setPointerPosition(float x, float y)
    {
    	pointerX = x;
    	pointerY = y;
    }
}
