/*
 * Adapts an article view's child renderings, picking one of four behaviors from id. Ids 0 to 2
 * each take an existing retry-error, loading or attachment-carousel rendering and return a new one
 * whose state is built from the current values in view.q.state. Any other id forwards an
 * AttachmentEvent to view.q.onAttachmentClicked. Because q.state is read on every call, each
 * result reflects whatever state the view holds at that moment. The carousel branch installs an
 * instance with id 3 as the carousel's callback, which routes carousel clicks into the forwarding
 * branch.
 */
package article.content

import app.timefilter.ContextHelper
import app.conversation.JsonReaderOptions
import attachment.AttachmentCarouselRendering
import attachment.AttachmentCarouselState
import attachment.AttachmentEvent
import builder.StateBuilder
import loading.LoadingRendering
import loading.LoadingState
import retry.RetryErrorRendering
import retry.RetryErrorState
import app.tasks.TaskCallback
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

public class ArticleContentRenderer(public final val view: ArticleContentView,
   public final val id: Int
) : Function1<Any, Any> {
   /**
    * p1 must have the type that the id's branch casts it to; any other type throws
    * ClassCastException.
    */
   public override operator fun invoke(p1: Any): Any {
      var result: Any
      when (this.id) {
         0 -> {
            val it: RetryErrorRendering = p1 as RetryErrorRendering
            ArticleContentView.z
            val errorText: String = this.view.getContext().getString(2131888156)
            val builder: ContextHelper = it.toBuilder()
            ArticleContentView.z
            val textColor: Int = this.view.q.state.textColor
            val retryText: String = this.view.getContext().getString(2131888163)
            // Both color arguments receive the same text color from q.state, and the two strings
            // come from the view's Android Context resources.
            builder.second = RetryErrorState.create(this.view.q.state.textColor, textColor, errorText, retryText)
            builder.first = TaskCallback(this.view, 12)
            result = RetryErrorRendering(builder)
         }
         1 -> {
            val it: LoadingRendering = p1 as LoadingRendering
            ArticleContentView.z
            val builder: StateBuilder = StateBuilder(1)
            builder.state = it.state
            ArticleContentView.z
            val indicatorColor: Int = this.view.q.state.indicatorColor
            // The new LoadingState always passes true together with the current indicator color.
            builder.state = LoadingState(true, indicatorColor)
            result = LoadingRendering(builder)
         }
         2 -> {
            val it: AttachmentCarouselRendering = p1 as AttachmentCarouselRendering
            ArticleContentView.z
            val builder: JsonReaderOptions = JsonReaderOptions(6)
            builder.first = it.callback
            builder.second = it.state
            val contentState: ArticleContentState = this.view.q.state
            val attachmentList: List<AttachmentEvent> = contentState.attachmentList
            val attachmentListTextColor: Int = contentState.attachmentListTextColor
            val navigationButtonBackgroundColor: Int = contentState.navigationButtonBackgroundColor
            builder.second = AttachmentCarouselState(attachmentList, attachmentListTextColor, navigationButtonBackgroundColor)
            // Id 3 falls into the else branch, so this callback turns each carousel
            // AttachmentEvent into an onAttachmentClicked call.
            builder.first = ArticleContentRenderer(this.view, 3)
            result = AttachmentCarouselRendering(builder)
         }
         else -> {
            val it: AttachmentEvent = p1 as AttachmentEvent
            ArticleContentView.z
            this.view.q.onAttachmentClicked.invoke(it)
            // The click handler's own return value is ignored, and Unit is returned instead.
            result = Unit
         }
      }

      return result
   }
}
