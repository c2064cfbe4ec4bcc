/*
 * Surface-backed view that paints one Bitmap, transformed by an optional Matrix, over a black
 * background. The view registers itself as the callback of its own SurfaceHolder and records the
 * holder and size through the surface lifecycle. Callers set the bitmap and the transform, then
 * call drawView, which also runs whenever the view becomes visible.
 */
package info.zalvirex.app_common.presentation.main.cameras.players;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class ImageViewer extends SurfaceView implements SurfaceHolder.Callback{

    private String TAG = "ImageViewer";

    private SurfaceHolder svHolder;
    private int svWidth, svHeight;
    private Bitmap bitmap;
    private Paint bmPaint;
    private Matrix matrix;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        SurfaceHolder holder = getHolder();
        setSvHolder(holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setSvHolder(holder);
        svWidth = getWidth();
        svHeight = getHeight();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        setSvHolder(holder);
        svWidth = width;
        svHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        svHolder = null;
    }

    public void setBitmap(Bitmap bmp){
        this.bitmap = bmp;
    }

    public Bitmap getBitmap(){
        return this.bitmap;
    }

    public void setTransform(Matrix matrix){
        this.matrix = matrix;
    }

    /**
     * Detaches from the previous holder before attaching, so re-registering on the same holder
     * never adds this callback twice.
     */
    private void setSvHolder(SurfaceHolder svHolder){
        if(this.svHolder != null)
            this.svHolder.removeCallback(this);

        this.svHolder = svHolder;
        this.svHolder.addCallback(this);
    }


    public void drawView(){
        // Draws nothing when there is no bitmap, or after surfaceDestroyed has cleared the holder
        // and until a surface is created again.
        if(this.bitmap == null || this.svHolder == null)
            return;

        // A null transform falls back to identity, so the bitmap is drawn at its own size from the
        // top-left corner.
        if(this.matrix == null)
            this.matrix = new Matrix();

        Canvas canvas = null;

        try {
            // lockCanvas may return null when the surface is not ready. The frame is then skipped
            // and nothing is posted.
            canvas = this.svHolder.lockCanvas(null);
            if (canvas != null) {
                canvas.drawRGB(0, 0, 0);
                canvas.drawBitmap(this.bitmap, matrix, this.bmPaint);
            }
        } finally {
            if (canvas != null) {
                this.svHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void setTag(String Tag){
        this.TAG = Tag;
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == View.VISIBLE)
            drawView();
    }

    public boolean inscribeBitmap(){
        if(this.bitmap == null) return false;

        try{
            // Replaces the bitmap with a copy stretched to the view's current size, ignoring
            // aspect ratio. If the width or height is zero, as before layout, createScaledBitmap
            // throws and the method returns false.
            this.setBitmap(Bitmap.createScaledBitmap(this.bitmap, this.getWidth(), this.getHeight(), false));
            return true;
        }
        catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
