/*
 * Builds markdown from article content and renders it into a TextView through one Markwon instance
 * built at construction. The article overload walks the content nodes and calls getText,
 * getImageText and getCitationText, which return markdown or HTML fragments and also record each
 * image and each group of consecutive citations. Taps are later matched against those records:
 * images by URL in the link span factory, and citation groups by the index that CitationPlugin
 * passes back. The Coil store reads showImage each time it builds a request, so the flag must be
 * set before markwon.setMarkdown is called.
 */
package com.welbevel.cangjingge.base.util.markdown

import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.entity.article.ArticleCitation
import com.welbevel.cangjingge.entity.article.ArticleContent
import com.welbevel.cangjingge.entity.article.ArticleDetail
import com.welbevel.cangjingge.entity.article.ArticleImage
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageSize
import io.noties.markwon.image.ImageSizeResolverDef
import io.noties.markwon.image.coil.CoilImagesPlugin
import org.commonmark.node.Link
import org.commonmark.parser.Parser
import unnamed.DpUtils
import org.commonmark.node.BlockQuote
import org.commonmark.node.Heading
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HtmlBlock
import org.commonmark.node.ThematicBreak
import org.commonmark.node.ListBlock
import org.commonmark.node.IndentedCodeBlock

class MarkdownRender(context: Context, val onClickImage: (imageData: ArticleImage) -> Unit, val onClickCitation: (citationList: MutableList<ArticleCitation>) -> Unit) {

    /**
     * Every image is appended in content order, and a link tap takes the first entry whose URL
     * matches, so duplicate URLs always resolve to the earliest image.
     */
    private val imageDataList = mutableListOf<ArticleImage>()
    /**
     * Each inner list is one run of consecutive citations. The outer index is the position written
     * into the citation delimiter and handed back on click.
     */
    private val citationDataList = mutableListOf<MutableList<ArticleCitation>>()

    // 避免占位图、封面做不必要的加载
    private var showImage: Boolean = false

    /**
     * The store reads showImage when a request is built, not here, so later changes to the flag
     * still take effect.
     */
    private val markwon = createMarkwon(context)


    /**
     * 渲染条文
     */
    fun setMarkdown(textView: TextView, articleDetail: ArticleDetail) {
        // Fragments are joined with no separator, so all spacing comes from the prefixes that the
        // helpers return.
        val sb = StringBuilder()
        articleDetail.content?.apply {
            // 如果上一个节点是图片type=1 ，如果上一个节点是引用 type=2
            var lastType = 0
            for (node in this) {
                when (node) {
                    is ArticleContent.Text -> {
                        // 上一个分段是图片，加一个换行
                        sb.append(getText(node.text, lastType == 1))
                        // Resetting to 0 splits citation groups at text. For example, Citation,
                        // Citation, Text, Citation gives the groups [c1, c2] and [c3].
                        lastType = 0
                    }
                    is ArticleContent.Image -> {
                        // 上一个分段是图片时用<br>衔接
                        sb.append(getImageText(node.image, lastType == 1))
                        // An image followed by another image gets a <br> prefix, and an image
                        // followed by text gets <br><br>.
                        lastType = 1
                    }
                    is ArticleContent.Citation -> {
                        // 连续的引用归为一组
                        sb.append(getCitationText(node.citation, lastType == 2))
                        lastType = 2
                    }
                    // other content kinds add nothing to the text
                    else -> {}
                }
            }
        }
        val markdown = sb.toString()
        // This is set before rendering so the image requests for this article carry their
        // destination URLs.
        showImage = true
        markwon.setMarkdown(textView, markdown)
    }

    /**
     * 渲染非条文的markdown内容
     */
    fun setMarkdown(textView: TextView, markdown: String, showImage: Boolean = false) {
        // The default is false, so markdown rendered through this overload fetches no images
        // unless the caller asks.
        this.showImage = showImage
        markwon.setMarkdown(textView, markdown)
    }

    private fun createMarkwon(context: Context): Markwon {

        val imageLoader = ImageLoader.Builder(context)
            .crossfade(100)
            .build()
        val coilPlugin = CoilImagesPlugin.create(object : CoilImagesPlugin.CoilStore {
            override fun load(drawable: AsyncDrawable): ImageRequest {
                return ImageRequest.Builder(context)
                    .defaults(imageLoader.defaults)
                    // 不展示图片时不加载数据
                    .data(if (showImage) drawable.destination else null)
                    .crossfade(100)
                    .size(Size.ORIGINAL)
                    .transformations(RoundedCornersTransformation(DpUtils.dp(4f).toFloat()))
                    .build()
            }

            override fun cancel(disposable: Disposable) {
                // Markwon calls this when it drops a drawable, so the pending Coil request is
                // disposed.
                disposable.dispose()
            }
        }, imageLoader)
        return Markwon.builder(context)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureParser(builder: Parser.Builder) {
                    val blockTypes = HashSet(
                        listOf(
                            BlockQuote::class.java,
                            Heading::class.java,
                            FencedCodeBlock::class.java,
                            HtmlBlock::class.java,
                            ThematicBreak::class.java,
                            ListBlock::class.java,
                            IndentedCodeBlock::class.java
                        )
                    )
                    // 只保留需要的块类型
                    blockTypes.remove(IndentedCodeBlock::class.java)
                    // The list holds seven types but IndentedCodeBlock is removed first, so the parser runs only
                    // the other six.
                    builder.enabledBlockTypes(blockTypes)
                }
            })
            .usePlugin(HtmlPlugin.create())
            .usePlugin(coilPlugin)
            // 处理链接
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    // Every Link node becomes a LinkSpan. The resolver lambda calls onClickImage
                    // only when the URL matches a recorded image, and otherwise does nothing.
                    builder.setFactory(Link::class.java) { configuration, props ->
                        val url = CoreProps.LINK_DESTINATION.require(props)
                        LinkSpan(
                            configuration.theme(), url,
                            CallbackLinkResolver {
                                // 链接指向图片时回调对应的图片数据
                                val imageData = imageDataList.firstOrNull { image -> image.imageUrl == url }
                                if (imageData != null) {
                                    onClickImage.invoke(imageData)
                                }
                            }
                        )
                    }
                }
            })
            .usePlugin(
                CitationPlugin(
                    context,
                    R.color.bg_height_minus_2,
                    R.color.theme_blue,
                    { position, _ ->
                        onClickCitation.invoke(citationDataList[position])
                    },
                )
            )
            .build()
    }


    /**
     * 加载图片：百分比单位宽
     */
    class FitWidthImageSizeResolver : ImageSizeResolverDef() {

        /**
         * With 100% width and no height, the width follows the canvas and the height keeps the
         * aspect ratio. For example, 400x200 bounds on a 1000 px canvas give 1000x500.
         */
        override fun resolveImageSize(drawable: AsyncDrawable): Rect {
            //缩放图片
            // 使用原始宽高比来计算图片的显示高度
            return resolveImageSize(
                ImageSize(
                    // 宽度为100%
                    ImageSize.Dimension(100f, "%"),
                    // 高度为空，表示不限制高度
                    null
                ),
                // 图片的原始边界
                drawable.result.bounds,
                // 传入画布宽度与文字大小
                drawable.lastKnownCanvasWidth,
                drawable.lastKnowTextSize
            )
        }
    }

    /**
     * 获取CitationText
     * @param citation 引用的文章
     */
    fun getCitationText(citation: ArticleCitation, prevCitation: Boolean): String {

        // A continued citation joins the last group. If no group exists, lastOrNull skips it and
        // the citation is not recorded, though setMarkdown only passes true right after adding
        // one.
        if (prevCitation){
            citationDataList.lastOrNull()?.add(citation)
        }else {
            citationDataList.add(mutableListOf(citation))
        }

        // Every citation in a group is wrapped with that group's index. For example, the groups
        // [c1, c2] wrap both with 0, and the next group uses 1.
        return CitationNode.wrapDelimiter(citationDataList.size - 1, citation.outputCiteId)
    }

    /**
     * 获取ImageText
     * @param image 引用的图片
     */
    fun getImageText(image: ArticleImage, prevImage: Boolean): String {
        // Images are recorded even when showImage is false, so taps still resolve.
        imageDataList.add(image)
        // <br> keeps consecutive images in the same flow, while a blank line starts a new markdown
        // paragraph.
        val lineBreak = if (prevImage) {
            "<br>"
        }else{
            "\n\n"
        }
        // The picture is a link to its own URL, so a tap reaches onClickImage through the link factory.
        return "$lineBreak<a href=\"${image.imageUrl}\"><img src=\"${image.imageUrl}\" width=\"100%\"></a>"
    }

    /**
     * 获取Text
     */
    fun getText(content: String, prevImage: Boolean): String {
        // After an image, two breaks separate the text from the picture. Otherwise the text is
        // returned unchanged.
        val lineBreak = if (prevImage) {
            "<br><br>"
        }else{
            ""
        }
        return lineBreak + content
    }

}
