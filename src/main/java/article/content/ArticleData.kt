/*
 * Describes one article by an optional link, title and HTML body plus a required base URL, and
 * toString prints all four.
 */
package article.content

import android.net.Uri

public data class ArticleData(
   public final val htmlUrl: Uri?,
   public final val title: String?,
   public final val htmlBody: String?,
   public final val baseUrl: String
) {
   public override fun toString(): String {
      return "ArticleData(htmlUrl=${this.htmlUrl}, title=${this.title}, htmlBody=${this.htmlBody}, baseUrl=${this.baseUrl})";
   }
}
