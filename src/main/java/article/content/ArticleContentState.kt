/*
 * Carries everything the article content view draws from: the optional article, its load status,
 * the attachment list and several color integers. A hand-written toString prints every property in
 * declaration order. Being a data class, equals, hashCode and copy cover all nine constructor
 * properties.
 */
package article.content

import attachment.AttachmentEvent
import text.StringUtils

/**
 * articleData is nullable, so consumers must handle a state without article data.
 * ArticleWebViewClient checks attachmentList for emptiness to decide whether the attachment group
 * is shown.
 */
public data class ArticleContentState(
   public final val articleData: ArticleData?,
   public final val textColor: Int,
   public final val backgroundColor: Int,
   public final val indicatorColor: Int,
   public final val status: ArticleLoadStatus,
   public final val attachmentList: List<AttachmentEvent>,
   public final val attachmentListTextColor: Int,
   public final val navigationButtonBackgroundColor: Int,
   public final val focusedStateBorderColor: Int
) {
   public override fun toString(): String {
      val data: ArticleData? = this.articleData
      val text: Int = this.textColor
      val background: Int = this.backgroundColor
      val indicator: Int = this.indicatorColor
      val loadStatus: ArticleLoadStatus = this.status
      val attachments: Any = this.attachmentList
      val attachmentText: Int = this.attachmentListTextColor
      val navigationBackground: Int = this.navigationButtonBackgroundColor
      val focusedBorder: Int = this.focusedStateBorderColor
      val builder: StringBuilder = StringBuilder()
      builder.append("ArticleContentState(articleData=")
      builder.append(data)
      builder.append(", textColor=")
      builder.append(text)
      builder.append(", backgroundColor=")
      // The label order in the output depends on appendValues appending its four arguments in the
      // order they are given.
      StringUtils.appendValues(builder, background, ", indicatorColor=", indicator, ", status=")
      builder.append(loadStatus)
      builder.append(", attachmentList=")
      builder.append(attachments)
      builder.append(", attachmentListTextColor=")
      builder.append(attachmentText)
      builder.append(", navigationButtonBackgroundColor=")
      builder.append(navigationBackground)
      builder.append(", focusedStateBorderColor=")
      builder.append(focusedBorder)
      builder.append(")")
      return builder.toString()
   }
}
