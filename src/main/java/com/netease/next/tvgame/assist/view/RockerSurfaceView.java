/*
 * Draws an on-screen joystick on a transparent SurfaceView: a background image at a fixed base
 * point and a knob image that follows the finger, held within a circle of the given radius. Touch
 * events update rockerX and rockerY, and a separate draw thread redraws both bitmaps about every
 * 50 ms while running is true. Creating the surface starts that loop, and destroying it stops the
 * loop. Lifting the finger lets one more frame draw the knob back at the base; the loop then ends
 * until the next touch restarts it.
 */
package com.netease.next.tvgame.assist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.image.BitmapLoader;

public class RockerSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable{

    private SurfaceHolder holder;
    // Volatile: the draw thread reads them, and a thread that is no longer this one stops.
    private volatile Thread thread;
    private volatile boolean running;
    private Canvas canvas;
    private Bitmap bgBitmap, rockerBitmap;
    /**
     * Both base coordinates use DisplayScale.widthScale, so they scale with screen width only.
     */
    private int bgX, bgY, baseX = ( int ) (200 * DisplayScale.widthScale), baseY = ( int )(210 * DisplayScale.widthScale);
    private float rockerX, rockerY, radius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private volatile boolean released = false;

    public RockerSurfaceView(Context context) {
        super(context);
        initView();
    }

    public RockerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RockerSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        bgX = baseX;
        bgY = baseY;
        rockerX = baseX;
        rockerY = baseY;
        // Truncated to an int before it is stored as a float; at widthScale 1.5 the radius is 225.
        radius = ( int ) (150 * DisplayScale.widthScale);

        paint.setAntiAlias(true);  //不显示锯齿
        // Places the surface above its window. Together with the transparent format, this lets
        // cleared pixels show what lies behind the view.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);

    }

    // 当创建view的时候将bitmap等资源设定好
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        bgBitmap = BitmapLoader.getInstance(getContext()).getBitmap("operate_layout_bg");
        rockerBitmap = BitmapLoader.getInstance(getContext()).getBitmap("rocker");
        // The bitmaps are loaded before the thread starts, because drawFrame draws them.
        startThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        running = false;
    }

    // 角度计算
    public double angleBetween(float x1, float y1 , float x2 ,float y2){

        // dy only feeds the distance. acos of dx/c gives 0 to pi, and the sign is flipped when the
        // touch is above the centre, which matches screen y growing downward. For example, centre
        // (0,0) and touch (0,-10) give c = 10 and acos(0) = pi/2, negated to -pi/2. This method is
        // only called when the touch is at least radius away, so c is not zero there.
        float dx = x2 - x1;
        float dy = y1 - y2;
        float c = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        float angle = (float) Math.acos(dx / c);

        if (y2 < y1) {
            angle = -angle;
        }

        return angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
            // A touch after a release starts the draw loop again.
            if (released) {
                startThread();
            }
            double offset = Math.sqrt(Math.pow(bgX - ( int )event.getX(), 2) + Math.pow(bgY - ( int )event.getY(), 2));
            // Outside the circle, the knob is pinned to the rim along the touch direction. With
            // radius 150, a touch 300 px right of centre puts the knob 150 px right.
            if(offset >= radius){
                double angle = angleBetween(bgX,bgY, event.getX(), event.getY());
                moveRocker(bgX, bgY, radius, angle);
            }else{
                rockerX = ( int )event.getX();
                rockerY = ( int )event.getY();
            }

        }else if(event.getAction() == MotionEvent.ACTION_UP){
            rockerX = baseX;
            rockerY = baseY;
            // The knob snaps back to base. After the next frame the loop stops until the next
            // touch.
            released = true;
        }

        return true;
    }

    public void moveRocker(float x, float y, float radius, double angle){
        rockerX = x + (float) (radius * Math.cos(angle));
        rockerY = y + (float) (radius * Math.sin(angle));
    }

    public void drawFrame(){
        try {
            // lockCanvas returns null when the surface is unavailable. The exception that follows
            // is caught, and the finally block skips posting.
            canvas = holder.lockCanvas();

            canvas.save();
            // Clearing to transparent each frame removes the knob drawn in earlier frames.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            canvas.drawBitmap(bgBitmap, bgX - bgBitmap.getWidth() * 0.5f, bgY - bgBitmap.getHeight() * 0.5f, paint);
            canvas.drawBitmap(rockerBitmap, rockerX - rockerBitmap.getWidth() * 0.5f, rockerY - rockerBitmap.getHeight() * 0.5f, paint);

            canvas.restore();

            // Stopping here, after the frame with the knob back at base has been drawn, makes that
            // snap-back frame visible.
            if(released){
                running = false;
            }

        } catch (Exception e) {

        } finally{
            try {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void run() {
        // An older loop exits at its next check once startThread installs a new thread, so only
        // the newest thread keeps looping.
        while (running && thread == Thread.currentThread()) {
            drawFrame();
            try {
                Thread.sleep(50);
            } catch (Exception e) {

            }
        }
    }

    public void startThread(){
        running = true;
        // Clearing released keeps the new loop from stopping after its first frame.
        released = false;
        thread = new Thread(this);
        thread.start();
    }

    public void stopThread(){
        running = false;
    }
}
