package app.adapter

/**
 * Click on a template thumbnail of a category row: hands the thumbnail's Remote to the owning
 * ItemAdapter's template handler.
 */
class ThumbnailClickAction(private val owner: ItemAdapter) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        owner.onTemplateClick.invoke(item)
    }
}
