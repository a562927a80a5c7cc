package ro.fenravel.erpclient.model

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ro.fenravel.erpclient.R

/**
 * Swiping a row left; the caller's onSwiped does the deleting. Rows cannot be dragged.
 */
abstract class SwipeToDelete(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_delete)!!

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        drawSwipeIcon(c, icon, viewHolder, dX)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

/**
 * Draws [icon] in the space the swiped row leaves, at the row's left edge for a right swipe and
 * at its right edge for a left swipe.
 */
internal fun drawSwipeIcon(c: Canvas, icon: Drawable, viewHolder: RecyclerView.ViewHolder, dX: Float) {
    val row = viewHolder.itemView
    val margin = (row.height - icon.intrinsicHeight) / 2
    val top = row.top + margin
    val left = if (dX > 0) row.left + margin else row.right - margin - icon.intrinsicWidth
    if (dX != 0f) {
        icon.setBounds(left, top, left + icon.intrinsicWidth, top + icon.intrinsicHeight)
        icon.draw(c)
    }
}
