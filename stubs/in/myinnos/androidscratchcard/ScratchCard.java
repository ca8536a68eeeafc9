// Stand-in for in.myinnos.androidscratchcard.ScratchCard (not served by the registry): a grey cover over what lies
// beneath; touch scratches it away, and the listener gets the share of the cover scratched off (0 to 1), counted on a
// grid of CELL-pixel cells that the stroke has touched.
package in.myinnos.androidscratchcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private static final int CELL = 8;
    private boolean[][] scratched;
    private int scratchedCells;
    private Bitmap cover;
    private Canvas coverCanvas;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(25 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        coverCanvas.drawColor(Color.LTGRAY);
        scratched = new boolean[(w + CELL - 1) / CELL][(h + CELL - 1) / CELL];
        scratchedCells = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (coverCanvas == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                coverCanvas.drawPath(path, eraser);
                markScratched(event.getX(), event.getY());
                invalidate();
                if (listener != null) listener.onScratch(this, (float) scratchedCells / (scratched.length * scratched[0].length));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
        }
        return true;
    }

    private void markScratched(float x, float y) {
        float r = eraser.getStrokeWidth() / 2;
        for (int i = (int) Math.max(0, (x - r) / CELL); i <= Math.min(scratched.length - 1, (x + r) / CELL); i++) {
            for (int j = (int) Math.max(0, (y - r) / CELL); j <= Math.min(scratched[0].length - 1, (y + r) / CELL); j++) {
                if (!scratched[i][j]) {
                    scratched[i][j] = true;
                    scratchedCells++;
                }
            }
        }
    }

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }
}
