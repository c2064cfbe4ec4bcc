package standin.backend

import java.util.Base64

/** Menu: the banner images (a seed banner's url without a host is a picture served here). */
internal fun StandInBackend.menuRoutes() {
    // A 1×1 PNG stands for every banner picture.
    val picture = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    route("GET", "banners/{file}", open = true) {
        if (store.seed.arr("banners").objs().none { it.str("url") == "banners/${params["file"]}" }) throw notFound()
        picture
    }
}
