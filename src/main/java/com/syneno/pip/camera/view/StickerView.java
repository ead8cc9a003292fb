/*
 * Draws its image as an ImageView would. While inEdit is set, it then draws a white two-pixel
 * rectangle along its edges; setInEdit redraws at once, so the outline appears or goes straight
 * away.
 */
package com.syneno.pip.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * A sticker picture on the photo; while it is in edit it is outlined.
 */
public class StickerView extends ImageView {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private final Paint outline = new Paint();
    private OperationListener operationListener;
    private boolean inEdit;

    public StickerView(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2);
        outline.setColor(Color.WHITE);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // A stroke is centred on its path, so the rectangle is inset by one pixel. At 2 pixels
            // wide, it then fills the outer two pixel rows exactly instead of being half clipped.
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, outline);
        }
    }
}
