package info.zalvirex.app_domain.user.interactor

class TryFormatPdfUrlUseCase {

    companion object {
        private const val WEBVIEW_BASE_URL = "https://docs.google.com/viewerng/viewer?url="
        private const val PDF_EXTENSION = ".pdf"
    }

    // Wraps a bare PDF link into the viewer URL; anything else that is partly formatted is rejected
    operator fun invoke(url: String): String {
        // An empty url is rejected before any prefix check.
        if (url.isEmpty()) throw IllegalArgumentException("empty url")

        // Already wrapped PDF links and non-PDF links pass through unchanged.
        return if (url.startsWith(WEBVIEW_BASE_URL) && url.endsWith(PDF_EXTENSION)
            || !url.startsWith(WEBVIEW_BASE_URL) && !url.endsWith(PDF_EXTENSION)
        ) {
            // A bare ".pdf" link gets the viewer prefix; a viewer link not ending in ".pdf" throws
            // IllegalAccessException.
            url
        } else if (!url.startsWith(WEBVIEW_BASE_URL) && url.endsWith(PDF_EXTENSION)) {
            "$WEBVIEW_BASE_URL$url"
        } else throw IllegalAccessException("invalid url")
    }
}
