/*
 * Connects a WebView showing an article to the content view's q callbacks by mapping page events
 * onto ArticleLoadStatus. A page start reports LOADING. A finish at progress 100 swaps which views
 * are visible, adjusts the constraints to the attachment list and reports SUCCESS. An error
 * delivered through a reports FAILED. Link navigation is delegated to q.onUrlClicked, whose
 * Boolean answer decides whether the WebView loads the link itself.
 */
package article.content

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.webkit.WebViewClientCompat
import app.timefilter.ContextHelper
import app.ui2.FeatureFlags
import constraint.ConstraintSetBuilder
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import runnable.PostRunnable
import webcompat.WebViewFeatureFlags
import webcompat.WebkitFactory
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

public class ArticleWebViewClient(public final val contentView: ArticleContentView) : WebViewClientCompat() {
   /**
    * Returning true stops the WebView from loading the request. The handler's result is cast, so a
    * non-Boolean answer throws ClassCastException.
    */
   public override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      val urlHandler = this.contentView.q.onUrlClicked
      val url: String = request.getUrl().toString()
      val handled: Any = urlHandler.invoke(url)
      return handled as Boolean
   }

   public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      // A null url skips the handler and falls back to the default behavior.
      return if (url != null) (this.contentView.q.onUrlClicked.invoke(url) as Boolean) else super.shouldOverrideUrlLoading(view, url)
   }

   public override fun a(view: WebView, request: WebResourceRequest, error: ContextHelper) {
      ArticleContentView.z
      this.contentView.m()
      // FAILED is reported for every error, including subresource errors, before the main-frame
      // check below runs.
      this.contentView.q.onStatusChanged.invoke(ArticleLoadStatus.FAILED)
      // The code and description are forwarded only when both error features are supported and the
      // failing request is the main frame.
      if (FeatureFlags.isSupported("WEB_RESOURCE_ERROR_GET_CODE")
         && FeatureFlags.isSupported("WEB_RESOURCE_ERROR_GET_DESCRIPTION")
         && request.isForMainFrame()) {
         WebViewFeatureFlags.WEB_RESOURCE_ERROR_GET_CODE.javaClass
         // The framework error is created lazily from the boundary interface
         if (error.first == null) {
            val factory = WebkitFactory.adapter
            val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(error.second as WebResourceErrorBoundaryInterface)
            error.first = (factory.converter as WebkitToCompatConverterBoundaryInterface)
               .convertWebResourceError(invocationHandler) as WebResourceError
         }
         val errorCode: Int = (error.first as WebResourceError).getErrorCode()
         WebViewFeatureFlags.WEB_RESOURCE_ERROR_GET_DESCRIPTION.javaClass
         if (error.first == null) {
            val factory = WebkitFactory.adapter
            val invocationHandler: InvocationHandler = Proxy.getInvocationHandler(error.second as WebResourceErrorBoundaryInterface)
            error.first = (factory.converter as WebkitToCompatConverterBoundaryInterface)
               .convertWebResourceError(invocationHandler) as WebResourceError
         }
         val description: String = (error.first as WebResourceError).getDescription().toString()
         val url: String = request.getUrl().toString()
         // Passes the code, description and URL on to the older four-argument onReceivedError
         // overload.
         this.onReceivedError(view, errorCode, description, url)
      }
   }

   public override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      // Finish callbacks with progress below 100 change nothing here: no views move and no status
      // is reported.
      if (view != null && view.getProgress() == 100) {
         val articleContent: ConstraintLayout = this.contentView.y
         // Visibility 8 is View.GONE and 0 is View.VISIBLE, so these two views are hidden and the
         // next two are shown.
         this.contentView.w.setVisibility(8)
         this.contentView.v_3.setVisibility(8)
         this.contentView.u.setVisibility(0)
         this.contentView.r.setVisibility(0)
         val attachmentGroup: View = this.contentView.x
         attachmentGroup.setVisibility(if (!this.contentView.q.state.attachmentList.isEmpty()) 0 else 8)
         // With attachments one constraint id is cleared, and without them the other is. The
         // cloned set is then applied back to articleContent.
         if (!this.contentView.q.state.attachmentList.isEmpty()) {
            attachmentGroup.setVisibility(0)
            val constraintSet: ConstraintSetBuilder = ConstraintSetBuilder()
            constraintSet.cloneFrom(articleContent)
            constraintSet.clear(2131362619)
            constraintSet.applyTo(articleContent)
            articleContent.setConstraintSet(null)
            articleContent.requestLayout()
         } else {
            attachmentGroup.setVisibility(8)
            val constraintSet: ConstraintSetBuilder = ConstraintSetBuilder()
            constraintSet.cloneFrom(articleContent)
            constraintSet.clear(2131362633)
            constraintSet.applyTo(articleContent)
            articleContent.setConstraintSet(null)
            articleContent.requestLayout()
         }

         this.contentView.q.onStatusChanged.invoke(ArticleLoadStatus.SUCCESS)
      }
   }

   public override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      ArticleContentView.z
      this.contentView.n()
      // Posting to u defers the PostRunnable until u's message queue runs it, which is after this
      // callback returns.
      this.contentView.u.post(PostRunnable(this.contentView, 15))
      this.contentView.q.onStatusChanged.invoke(ArticleLoadStatus.LOADING)
   }
}
