/*
 * A no-argument function that applies the stored index to the stored target in a way chosen by
 * kind. The branches cover three kinds of work. Some call onAction or Braze view, image and JSON
 * helpers. Some call remove on a connection's y field while holding that connection's lock. Others
 * queue a scroller on a message log, set a Compose MutableState, or look up a view by id. The
 * first and third constructors differ only in argument order, and the second fixes kind to 3.
 */
package app.ui.compose2;

import Mr.u_2;

import Yo.a_2;
import Yo.l;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import i3.I_2;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class DispatchingFunction implements Function0 {
   public final Object target;
   /**
    * Selects the branch in invoke. Values 0 to 7 have their own case, and any other value goes to
    * the JSONArray branch.
    */
   public final int kind;
   public final int index;

   public DispatchingFunction(int index, Object target, int kind) {
      this.kind = kind;
      this.index = index;
      this.target = target;
   }

   /**
    * errorCode is not kept; only the connection and index are stored.
    */
   public DispatchingFunction(l connection, int index, a_2 errorCode) {
      this.kind = 3;
      this.target = connection;
      this.index = index;
   }

   public DispatchingFunction(Object target, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      int index = this.index;
      Object target = this.target;
      switch(kind) {
      case 0:
         Function1 onAction = (Function1)target;
         onAction.invoke(new CoreButtonUpdater(index));
         return Unit.INSTANCE;
      case 1:
         return ViewUtils.b(index, (Activity)target);
      case 2:
         return ViewUtils.a(index, (Orientation)target);
      case 3:
         l connection = (l)target;
         // Throws NullPointerException before taking the lock if connection.k is null.
         connection.k.getClass();
         // The removal runs while holding the connection object's monitor, so other code that
         // synchronizes on the same connection does not interleave with it.
         synchronized (connection) {
            connection.y.remove(index);
         }

         return Unit.INSTANCE;
      case 4:
         MessageLogView messageLogView = (MessageLogView)target;
         androidx.recyclerview.widget.e_2 layoutManager = messageLogView.v;
         if (layoutManager == null) {
            layoutManager = null;
         }

         Context context = messageLogView.q.getContext();
         // The scroller gets the index in its field a and is passed to layoutManager.F0 only when
         // messageLogView.v is non-null.
         I_2 scroller = new u_2(context, 2);
         scroller.a = index;
         if (layoutManager != null) {
            layoutManager.F0(scroller);
         }

         // y is set to true even when there was no layout manager to receive the scroller.
         messageLogView.y = true;
         return Unit.INSTANCE;
      case 5:
         ((androidx.compose.runtime.MutableState)target).setValue(index);
         return Unit.INSTANCE;
      case 6:
         return ((View)target).findViewById(index);
      case 7:
         return BrazeImageUtils.d(index, (URL)target);
      default:
         // Reached for kind 8 and for any value outside 0 to 7.
         return JsonUtils.c(index, (JSONArray)target);
      }
   }
}
