package soft.eac.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.text.Regex

/**
 * Представление фона с набором кастомных параметров.
 *
 * Позволяет устанавливать:
 * <ol>
 *     <li>Фоновые градиенты</li>
 *     <li>Цвета фона</li>
 *     <li>Отступы от краёв представления</li>
 *     <li>Скругления</li>
 * </ol>
 *
 * ### Общий принцип конфигурирования
 *
 * Любой параметр может быть задан двумя способами:
 * - в формате строки с разделителем параметров OUT_SPLITTER
 * - в формате списка соответствующих параметрам значений
 *
 * Все параметры можно задавать как из XML, так и программно.
 * Изменения после задания становятся активными при следующей отрисовке.
 *
 * XML более удобен для записи простых параметров.
 * Программная установка более удобна для сложных параметров и позволяет настраивать конкретные
 * этапы (стадии) отрисовки.
 *
 * Любая установка последующего слоя цвета (после отрисовки предыдущего) не отменяет уже
 * установленных значений, а становится с ними аддитивно (по порядоку отрисовки).
 * Любая новая установка значения параметра, уже находящегося в цепочке (общей строке цвета,
 * градиента и т.п.) полностью переопределяет параметр.
 *
 * Если цвет задан простой строкой, цепочка цветов очищается и содержит только этот параметр.
 *
 * Любые внешние изменения параметров (из XML, программно) вызывают запуск пересчёта связанных
 * параметров и их перевод в форму для отрисовки.
 *
 * ### XML параметры
 * ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
 * <resources>
 *     <declare-styleable name="BgShapeView">
 *         <attr name="colors" format="string" />
 *         <attr name="paddings" format="string" />
 *         <attr name="corners" format="string" />
 *     </declare-styleable>
 * </resources>
 * ~~~~~~~~~~~~~~~~~~~~~~~~~~~
 * ~~~~~~~~~~~~~~~~~~~~~~~~~~~ layout xml
 * <soft.eac.customviews.BgShapeView
 *     android:id="@+id/bgv_main"
 *     android:layout_width="match_parent"
 *     android:layout_height="match_parent"
 *     app:colors="#20923f3f , #d13132fb , grad(l, 45, #cc55ee #ffdd88, 0 1, m)"
 *     app:corners="10dp, 20dp"
 *     app:paddings="10dp 15dp, 10dp 7dp, 10dp, 5dp 30dp 5dp 20dp" />
 * ~~~~~~~~~~~~~~~~~~~~~~~~~~~
 *
 * ### Атрибуты XML
 *
 * | Название  | Значения          | По умолчанию  | IN (OUT) SPLITTER |
 * | --------- | ----------------- | ------------- | ----------------- |
 * | paddings  | [setPaddings]     | ""    | " " (",")     |
 * | colors    | [setColors]       | ""    | " " (",")     |
 * | corners   | [setCorners]      | ""    | - (",")       |
 *
 * @param context Контекст приложения.
 * @param attrs [AttributeSet] параметров, определённых в XML.
 * */
@Suppress("RedundantSetter", "MemberVisibilityCanBePrivate", "unused")
class BgShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Разделитель значений внутри одного определения
         * (стороны отступа, цвета или позиции градиента). "s s1 s2" -\> ["s","s1","s2"].
         * */
        const val IN_SPLITTER: String = " "

        /**
         * Разделитель определений отдельных значений в общей строке атрибута
         * (XML или программным способом). "v1,v2" -\> "v1" "v2".
         * */
        const val OUT_SPLITTER: String = ","

        /**
         * Разделитель свойств градиента(значений и позиций, координат и пр.)
         * в строке градиента Grad().
         * */
        private const val SPEC_SPLITTER = "|"

        private val regexColor1 = Regex("^#[a-f\\d]$")
        private val regexColor3 = Regex("^#[a-f\\d]{3}$")
        private val regexColor4 = Regex("^#[a-f\\d]{4}$")
        private val regexColor6 = Regex("^#[a-f\\d]{6}$")
        private val regexColor8 = Regex("^#[a-f\\d]{8}$")
        private val regexColorGrad = Regex("^grad\\([^\\)]+\\)$")
        private val regexPaddings = Regex("^\\d+$") // px
        private val regexPaddingsDP = Regex("^\\d+dp$") // dp
        private val regexPaddingsPX = Regex("^\\d+px$") // px
        private val regexPaddingsPR = Regex("^\\d+%$") // %

        fun dp2px(dp: Float, context: Context) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )

        @JvmName("dp2pxOf")
        fun Float.dp2px(context: Context) = dp2px(this, context)
        private val regexDigits = Regex("[0-9]+")

        /**
         * Проценты возвращаются отрицательным числом.
         * */
        private fun fromMeasure(context: Context, str: String): Float {
            // `regex` here holds the unit suffix, the string with its digits removed: "10dp" gives
            // "dp". The digits are then recovered by removing that suffix.
            val regex = regexDigits.replace(str, "")
            val f = str.replace(regex, "").toFloat().absoluteValue
            return when (regex) {
                "dp" -> dp2px(f, context)
                "" -> f
                "px" -> f
                "%" -> -f
                else -> throw IllegalArgumentException("Wrong argument $str")
            }
        }

        private fun parseColor(v: String): Int {
            // Short forms are widened for Color.parseColor. "#a" becomes "#aaaaaa", and "#abc"
            // becomes "#aabbcc". A 4-digit form expands to 8 digits, so its first digit ends up as
            // alpha. A lone "#", or a string of 10 or more characters, becomes black.
            @Suppress("NAME_SHADOWING") val v = when (v.length) {
                1 -> "#000000"
                2 -> "#" + v.getOrElse(1) { '0' }.toString().padStart(6, v[1])
                4, 5 -> "#" + StringBuilder().run {
                    v.forEachIndexed { i, c ->
                        if (i != 0) append(c.toString().padStart(2, c))
                    }; toString()
                }
                in 10..Int.MAX_VALUE -> "#000000"
                else -> v
            }
            return Color.parseColor(v)
        }

        private val regexParams = Regex("\\([^\\)]*\\)")
    }

    /**
     * Частичное определение параметров градиента определённого типа.
     * Каждый этап определения параметров последовательно перезаписывает необходимые.
     * Нет контроля изменения всех необходимых значений.
     * Допускается некорректное отображение.
     * */
    private open class Grad {
        protected var xy = listOf<Float>()
        protected var colors = listOf<Int>()
        protected var positions: List<Float>? = null
        protected var tileMode = Shader.TileMode.CLAMP
        protected var shader: Shader? = null
        protected var lastW: Float = -1f;
        protected var lastH: Float = -1f

        /**
         * Разбор переданных параметров и присвоение значений.
         * @param words Слова для присвоения в соответствующем порядке.
         * @return true - цвета заданы и количество позиций (если заданы) совпадает с ними.
         * */
        open fun initParse(words: List<String>): Boolean {
            words.forEachIndexed { index, step ->
                val items = items(step)
                when (index) {
                    0 -> xy = when (items.size) {
                        // A single item is an angle in degrees, reduced modulo 360. A value that
                        // is not a number becomes 0, a horizontal gradient.
                        1 -> items.map { it.toFloatOrNull()?.let { angle -> angle % 360 } ?: 0.0f }
                        4 -> xy(items)
                        else -> listOf(0f)
                    }
                    1 -> colors = colors(items)
                    // A single non-numeric item in the positions slot is read as a tile mode, so
                    // "0 1" and "m" can both follow the colours.
                    2 -> if (items.size == 1) items[0].toFloatOrNull()
                        ?.also { positions = listOf(it) } ?: run { tileMode = tileMode(items[0]) }
                    else positions = positions(items, colors.size)
                    3 -> if (items.isNotEmpty()) tileMode = tileMode(items[0])
                }

            }

            // Positions, when given, must match the colour count one-to-one, or the gradient is
            // rejected. positions() already nulls a mismatching list, so only a single-value list
            // can fail here.
            return colors.size >= 2 && (positions?.size?.equals(colors.size) ?: true)
        }


        open fun create(w: Float, h: Float): Shader {
            lastW = w;lastH = h
            val points = when (xy.size) {// вершины
                1 -> {// экструда угла приведением его к границам квадрата
                    // The angle is negated because screen Y grows downward, so positive angles
                    // turn counter-clockwise on screen. The start point lies on the unit circle
                    // mapped into 0..1, and the end point mirrors it. Example: 45° gives prX≈0.854
                    // and prY≈0.146, so the line runs from (0.854w, 0.146h) to (0.146w, 0.854h).
                    val rad = -xy[0] * Math.PI.toFloat() / 180
                    val prX = (cos(rad) + 1f) * .5f
                    val prY = (sin(rad) + 1f) * .5f
                    floatArrayOf(
                        w * prX, h * prY, w * kotlin.math.abs(prX - 1f),
                        h * kotlin.math.abs(prY - 1f)
                    )
                }
                4 -> floatArrayOf(w * xy[0], h * xy[1], w * xy[2], h * xy[3])
                else -> floatArrayOf(0f, 0f, w, h)
            }
            return LinearGradient(
                points[0], points[1], points[2], points[3], colors.toIntArray(),
                positions?.toFloatArray(), tileMode
            )
        }

        fun shader(w: Float, h: Float): Shader {
            // The cached shader is reused only while the size matches the last create call. Any
            // change in width or height rebuilds it, and the rebuilt shader replaces the cache.
            return shader?.let { if (w != lastW || h != lastH) null else it }
                ?: let { create(w, h).apply { shader = this } }
        }

        companion object {
            fun items(text: String) = text.split(IN_SPLITTER).map { it.trim() }
                .filter { it.isNotEmpty() }

            fun xy(items: List<String>, defV: Float = 0f) =
                items.map { it.toFloatOrNull() ?: defV }

            fun colors(items: List<String>) = items.mapNotNull {
                try { parseColor(it) } catch (e: IllegalArgumentException) { null }
            }

            fun positions(items: List<String>, prevSize: Int) =
                items.map { it.toFloatOrNull() ?: 0f }.let { p -> if (p.size == prevSize) p else null }

            fun tileMode(text: String) = when (text.uppercase()) {
                "M", "MIRROR" -> Shader.TileMode.MIRROR
                "R", "REPEAT" -> Shader.TileMode.REPEAT
                "D", "DECAL" -> if (Build.VERSION.SDK_INT >= 31) Shader.TileMode.DECAL
                else Shader.TileMode.CLAMP
                else -> Shader.TileMode.CLAMP
            }


        }
    }

    /**
     * Дополнение к [Grad]. Предоставляет доступ к каждой части определения.
     * Дополнен отдельным разбором градиента.
     * @see Grad
     * */
    private class Sweep : Grad() {
        override fun initParse(words: List<String>): Boolean {
            var colorsOnly = false

            words.forEachIndexed { index, step ->
                val items = items(step)
                when (index) {
                    0 -> {
                        xy = when {
                            items.isEmpty() -> listOf(.5f, .5f)
                            // When the first part starts with "#", the centre defaults to 0.5, 0.5
                            // and that part is taken as the colours. The next part is then read as
                            // positions.
                            items[0].startsWith("#") -> {
                                colorsOnly = true
                                colors = colors(items)
                                listOf(.5f, .5f)
                            }
                            items.size == 2 -> xy(items, .5f)
                            else -> listOf(.5f, .5f)
                        }
                    }
                    else -> if (colorsOnly || index == 2) {
                        positions = positions(items, colors.size)
                        colorsOnly = false

                    }
                    else if (index == 1) colors = colors(items)
                }

            }

            return colors.size >= 2 && (positions?.size?.equals(colors.size) ?: true)
        }


        override fun create(w: Float, h: Float): Shader {
            lastW = w;lastH = h
            return SweepGradient(
                w * xy[0], h * xy[1], colors.toIntArray(), positions?.toFloatArray()
            )
        }

    }

    /**
     * Дополнение к [Grad]. Предоставляет доступ к каждой части определения.
     * Дополнен отдельным разбором градиента.
     * @see Grad
     * */
    @Suppress("PrivatePropertyName")
    private class Radial : Grad() {
        private var r = 1f

        override fun initParse(words: List<String>): Boolean {
            var step = STEP_CENTER
            var index = 0
            loop@ while (index < words.size) {
                val items = items(words[index])
                when (step) {
                    STEP_CENTER -> {
                        xy = listOf(.5f, .5f)
                        // When there is no centre, the same word is reparsed as colours without
                        // advancing index. continue skips step++ and index++.
                        if (items.isNotEmpty() && items[0].startsWith("#")) {
                            // тот же параметр разбирается как цвета
                            r = 1f
                            step = STEP_COLORS
                            continue@loop
                        }
                        when {
                            // One item in the first slot is a radius fraction, not a centre. Two
                            // or more items are centre coordinates, with 0.5 for unparsable
                            // values.
                            items.size == 1 -> r = xy(items, 1f).let { abs(it[0]) }
                            items.size > 1 -> xy = xy(items, .5f)
                        }
                    }
                    STEP_RADIUS -> {
                        if (items.isEmpty() || items.size == 1) {
                            r = if (items.isEmpty()) 1f else abs(xy(items, 1f)[0])
                        } else if (items[0].startsWith("#")) {
                            // тот же параметр разбирается как цвета
                            r = 1f
                            step = STEP_COLORS
                            continue@loop
                        }
                    }
                    STEP_COLORS -> {
                        colors = colors(items)
                    }
                    STEP_POSITIONS -> {
                        if (items.size == 1) {
                            items[0].toFloatOrNull()?.let { positions = listOf(it) }
                                ?: run { tileMode = tileMode(items[0]) }
                        } else positions = positions(items, colors.size)
                    }
                    STEP_TILE_MODE -> {
                        tileMode = if (items.isEmpty()) tileMode else tileMode(items[0])
                    }
                    else -> break@loop
                }
                step++
                index++
            }
            // RadialGradient needs at least two colours, so fewer than two makes parsing fail.
            return colors.size >= 2 && (positions?.size?.equals(colors.size) ?: true)
        }


        override fun create(w: Float, h: Float): Shader {
            lastW = w;lastH = h
            return RadialGradient(
                w * xy[0], h * xy[1], r * min(w, h),
                colors.toIntArray(), positions?.toFloatArray(), tileMode
            )
        }

        companion object {
            private const val STEP_CENTER: Int = 0
            private const val STEP_RADIUS = STEP_CENTER + 1
            private const val STEP_COLORS = STEP_RADIUS + 1
            private const val STEP_POSITIONS = STEP_COLORS + 1
            private const val STEP_TILE_MODE = STEP_POSITIONS + 1


        }


    }

    private val paints = mutableListOf<Paint>()
    private val grads = mutableListOf<Grad?>()
    private val paddings = mutableListOf<FloatArray>()
    private var roundedCorners = FloatArray(8) { 0f }
    private var isReady = false
    private val drawPaddings = FloatArray(4)
    private val defaultPaddings = FloatArray(4)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BgShapeView).apply {
            try {
                setColors(getString(R.styleable.BgShapeView_colors) ?: "")
                setPaddings(getString(R.styleable.BgShapeView_paddings) ?: "")
                setCorners(getString(R.styleable.BgShapeView_corners) ?: "")
            } finally {
                recycle()
            }
        }
        // FrameLayout skips onDraw by default; this enables it.
        setWillNotDraw(false)
        // isReady stays false during XML parsing, so the setters skip invalidate until
        // construction finishes.
        isReady = true
    }

    fun setColors(colors: List<Int>) {
        grads.clear()
        // grads receives exactly one entry per Paint, keeping both lists index-aligned for onDraw.
        // Solid colours store null.
        setPaints(colors.map { color -> Paint().apply { grads += null;this.color = color } })
    }

    fun setColors(values: String) {
        grads.clear()
        setPaints(
            StringBuilder().run {
                var from = 0
                // Commas inside parentheses are swapped for SPEC_SPLITTER first, so the later
                // split on OUT_SPLITTER cuts only between layers and never inside a grad(...)
                // definition.
                regexParams.findAll(values).forEach { result ->
                    append(
                        values.subSequence(from, result.range.start)
                    ).append(result.value.replace(OUT_SPLITTER, SPEC_SPLITTER))
                    from = result.range.endInclusive + 1
                }
                // The tail after the last parenthesised group is appended only when it is longer
                // than one character, so a single trailing character is dropped.
                if (from < values.length - 1)
                    append(values.subSequence(from, values.length))
                toString()
            }.split(OUT_SPLITTER).map { v ->
                v.trim().lowercase()
            }.filter { v ->
                regexColor6.matches(v) || regexColor8.matches(v) ||
                        regexColor1.matches(v) ||
                        regexColor3.matches(v) || regexColor4.matches(v) ||
                        regexColorGrad.matches(v)
            }.map { v ->
                Paint().apply {
                    // A Paint is created for every accepted entry even when parseGradient returns
                    // null. Such a layer then draws with the default Paint colour and no shader.
                    grads += if (v.startsWith("#")) {
                        color = parseColor(v)
                        null
                    } else parseGradient(v)
                }
            }
        )
    }


    /**
     * Задаёт список отступов.
     *
     * Каждое значение относится к цвету с тем же номером, значение для всех сторон одно и то же.
     *
     * Если количество значений меньше количества цветов, оставшиеся получают 0 значение.
     * */
    fun setPaddings(paddings: List<Float>) {
        setPaddingsDetail(paddings.map { padding -> FloatArray(4) { padding } })
    }

    /**
     * См. [setPaddings]. Дополнительно задаёт отступы для отдельных сторон.
     * Каждый элемент содержит 4 значения, отрицательное значение — процент от меньшей
     * стороны представления.
     *
     * Порядок сторон: лево, верх, право, низ.
     * */
    fun setPaddingsDetail(paddings: List<FloatArray>) {
        this.paddings.clear()
        this.paddings.addAll(paddings)
        if (isReady)
            invalidate()
    }

    fun setPaddings(values: String) {
        setPaddingsDetail(
            values.split(OUT_SPLITTER).asSequence().map { v -> v.trim().lowercase() }
                .filter { v ->
                    v.isNotBlank() && v.split(" ").filter { e -> e.isNotBlank() }
                        .all { p ->
                            regexPaddings.matches(p) || regexPaddingsDP.matches(p) ||
                                    regexPaddingsPX.matches(p) || regexPaddingsPR.matches(p)

                        }
                }.map { v ->
                    v.split(" ").filter(String::isNotBlank).run {
                        when (size) {
                            // The shorthand is 1 value for all sides; 2 values for left/right and
                            // top/bottom; 3 values for horizontal, top and bottom; 4 values for
                            // left, top, right and bottom.
                            1 -> FloatArray(4) { fromMeasure(context, get(0)) }
                            2 -> floatArrayOf(
                                fromMeasure(context, get(0)),
                                fromMeasure(context, get(1)),
                                fromMeasure(context, get(0)),
                                fromMeasure(context, get(1))
                            )
                            3 -> floatArrayOf(
                                fromMeasure(context, get(0)),
                                fromMeasure(context, get(1)),
                                fromMeasure(context, get(0)),
                                fromMeasure(context, get(2))
                            )
                            else -> floatArrayOf(
                                fromMeasure(context, get(0)),
                                fromMeasure(context, get(1)),
                                fromMeasure(context, get(2)),
                                fromMeasure(context, get(3))
                            )
                        }
                    }
                }.toList()
        )
    }

    fun setCorners(corners: List<Float>) {
        // Each corner radius fills the x/y pair that RoundRectShape expects. Corners without a
        // value get 0.
        roundedCorners = FloatArray(8) { index ->
            val i = index / 2
            if (i < corners.size) corners[i]
            else 0f
        }
        if (isReady)
            invalidate()
    }

    fun setCorners(values: String) {
        val res = values.split(OUT_SPLITTER).map(String::trim)
            .map(String::lowercase)
            .filter { regexPaddingsDP.matches(it) || regexPaddingsPX.matches(it) }
            .map { fromMeasure(context, it) }
        when (res.size) {
            0 -> setCorners(listOf(0f, 0f, 0f, 0f))
            1 -> setCorners(
                res[0].let { listOf(it, it, it, it) }
            )
            else -> setCorners(
                mutableListOf<Float>().apply {
                    // Values past the fourth are ignored. With 2 or 3 values, the remaining
                    // corners become 0.
                    for (i in 0 until min(4, res.size))
                        add(res[i])
                }
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val side = min(width, height)
        drawPaddings.indices.forEach { i ->
            drawPaddings[i] = 0f
        }
        paints.indices.forEach { iPaint ->
            (if (iPaint < paddings.size) paddings[iPaint] else defaultPaddings).also { d ->
                d.indices.forEach { iDim ->
                    var paddingValue = d[iDim]
                    // отрицательное значение — процент от меньшей стороны
                    drawPaddings[iDim] += if (paddingValue >= 0) paddingValue else side * (-paddingValue / 100)
                }
            }
            // Paddings accumulate across layers: drawPaddings is not reset between paints, so each
            // layer is inset by its own padding plus every earlier layer's. Layers without a
            // padding entry add defaultPaddings, which stay all zero.
            draw(canvas, paints[iPaint], grads[iPaint], drawPaddings)
        }

    }

    private fun draw(canvas: Canvas, paint: Paint, grad: Grad?, paddings: FloatArray) {
        // Width and height are clamped at 0, so paddings larger than the view produce an empty
        // shape instead of a negative size.
        val w = max(width - paddings[0] - paddings[2], 0f)
        val h = max(height - paddings[1] - paddings[3], 0f)
        // Passing the same array as inner radii with a null inset gives a filled rounded rectangle
        // with no hole.
        val p = RoundRectShape(roundedCorners, null, roundedCorners).apply { resize(w, h) }
        canvas.apply {
            // save/restore undoes the translate, keeping each layer's offset relative to the view
            // origin.
            save()
            translate(paddings[0], paddings[1])
            if (grad != null) paint.shader = grad.shader(w, h)
            p.draw(this, paint)
            restore()
        }
    }

    private fun setPaints(paints: List<Paint>) {
        this.paints.clear()
        this.paints.addAll(paints)
        if (isReady)
            invalidate()
    }


    private fun parseGradient(text: String): Grad? {
        val start = text.indexOf('(')
        val end = text.lastIndexOf(')')

        // Only the outermost parentheses are used. An unmatched bracket means no gradient.
        return if (start < 0 || end < 0 || end < start) null
        else text.substring(start..end).trim('(', ')').split(SPEC_SPLITTER)
            .map(String::trim)
            .map(String::lowercase).filter(String::isNotEmpty)
            .run {
                if (isEmpty()) null
                else
                    when (this[0]) {
                        "linear", "l" -> if (size > 2)
                            Grad().takeIf { grad ->
                                grad.initParse(subList(1, size))
                            } else null
                        "radial", "radian", "r" -> if (size > 1) Radial().takeIf { grad ->
                            grad.initParse(subList(1, size))
                        } else null
                        "sweep", "s" -> if (size > 1) Sweep().takeIf { grad ->
                            grad.initParse(subList(1, size))
                        } else null
                        else -> null
                    }
            }
    }


}
