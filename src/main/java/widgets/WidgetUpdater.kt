package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Asks the home-screen widgets of the app to redraw themselves. */
class WidgetUpdater {

    companion object {
        /**
         * Sends the widget-update broadcast to every placed instance of [providerClass]. With no
         * instance placed, nothing is sent.
         */
        @JvmStatic
        fun updateWidgets(context: Context, providerClass: Class<*>) {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, providerClass))
            if (ids.isEmpty()) return
            val intent = Intent(context, providerClass)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}
