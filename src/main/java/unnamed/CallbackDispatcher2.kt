/*
 * Routes a one-argument callback to one of many behaviours picked by the integer type, casting the
 * stored target and the argument to whatever that case expects. Each type value picks one branch
 * of the when. Types outside 0 to 28 fall to the last branch, which cancels the target as a Task.
 * Most branches act on the target and return Unit, while some build and return a new object, a
 * Boolean or a Float. Pairing a type with the wrong target or argument fails at the cast with a
 * ClassCastException.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.view.Choreographer
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.unit.Density
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.view.AddPaymentMethodActivity
import java.lang.reflect.Array
import java.lang.reflect.Field

class CallbackDispatcher2(private val type: Int, private val target: Any) : LambdaBase(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (type) {
      0 -> {
        val result = p1 as Result<ParcelableInfo>
        val e = result.exceptionOrNull()
        val a = target as AddPaymentMethodActivity
        // On success, the payload either goes through the customer-session path when M0 is true,
        // or is wrapped and handed back with result code -1 before the activity finishes.
        if (e == null) {
          val pi = result.getOrThrow()
          if (a.M0.value) {
            // Without an initialized customer session this always ends in the failure branch.
            runCatching {
              SessionRegistry.state
                ?: error("Attempted to get instance of CustomerSession without initialization.")
            }.fold(
              onSuccess = { SessionActions.attach(it) },
              onFailure = { failure ->
                val x = ErrorResult(failure)
                a.H(false)
                val intent = Intent()
                a.setResult(-1, intent.putExtras(BundleUtils.bundleOf(
                  kotlin.Pair(
                    first = "extra_activity_result",
                    second = x
                  )
                )))
                a.finish()
              }
            )
          } else {
            val x = Density(pi)
            a.H(false)
            val intent = Intent()
            a.setResult(-1, intent.putExtras(BundleUtils.bundleOf(
              kotlin.Pair(
                first = "extra_activity_result",
                second = x
              )
            )))
            a.finish()
          }
        } else {
          a.H(false)
          a.I(e.message ?: "")
        }
        return Unit
      }
      1 -> {
        // Fractional numbers are cut to an Int by toInt before they are stored.
        val intValue = (p1 as Number).toInt()
        CounterBinding.stateOf(target as CounterBinding).count = intValue
        return Unit
      }
      2 -> {
        val intValue2 = (p1 as Number).toInt()
       (target as SelectionBinding).selectedIndex = intValue2
        return Unit
      }
      3 -> {
        val qh = p1 as AlignmentOwner
        // An unplaced owner adds nothing. A dirty line state is refreshed by layoutChildren before
        // its positions are read.
        if (qh.isPlaced()) {
          if (qh.lineState().dirty) {
            qh.layoutChildren()
          }
          val lines = target as LineCollector
          for ((line, value) in qh.lineState().positions.entries) {
            LineCollector.addLine(lines, line, value.toInt(), qh.innerLayer())
          }
          // Walks up the parent layers until it reaches the collector owner's inner layer, adding
          // each layer's lines at their positions in that layer. The !! throws if the chain ends
          // before reaching it.
          var layer = qh.innerLayer().parentLayer!!
          while (layer != lines.owner.innerLayer()) {
            for (line in lines.linesOf(layer).keys) {
              LineCollector.addLine(lines, line, lines.positionOf(layer, line), layer)
            }
            layer = layer.parentLayer!!
          }
        }
        return Unit
      }
      4 -> {
        return ActionDispatcher(0, target as EffectNode)
      }
      5 -> {
        // The packed Long holds the width in its high 32 bits and the height in the low 32 bits.
        // For example, 300 shl 32 or 200 gives width 300 and height 200.
        val size = (p1 as PackedSize).packed
        val newSize = SizeConversions.toSize(size)
        val host = target as EdgeEffectsHost
        // The new size is compared with the previous one before it is overwritten, so the effects
        // are resized only when the size actually changes.
        val changed = !SizeOps.isEqual(newSize, host.lastSize)
        host.lastSize = SizeConversions.toSize(size)
        if (changed) {
          val width = (size shr 32).toInt()
          val height = (size and 0xffffffffL).toInt()
          host.topEffect.setSize(width, height)
          host.bottomEffect.setSize(width, height)
          // Left and right effects get height and width swapped, so a 300 by 200 area sizes them
          // 200 by 300.
          host.leftEffect.setSize(height, width)
          host.rightEffect.setSize(height, width)
          host.topRetractEffect.setSize(width, height)
          host.bottomRetractEffect.setSize(width, height)
          host.leftRetractEffect.setSize(height, width)
          host.rightRetractEffect.setSize(height, width)
          host.invalidateEffects()
          host.updateEffects()
        }
        return Unit
      }
      6 -> {
        // Reads a static field through a null receiver. Every slot of the array it holds is set to
        // null while the array's monitor is held. A null field value throws on the !!.
        val directory = (target as Field).get(null)!!
        synchronized(directory) {

          val length = Array.getLength(directory)
          for (i in 0 until length) {
            Array.set(directory, i, null)
          }
        }
        return Unit
      }
      7 -> {
        (target as androidx.compose.ui.node.a).U(p1 as NodeParams)
        return Unit
      }
      8 -> {
        val pi2 = p1 as ActivityHost
        // A launcher set in the config is used first. Otherwise the activity host from the
        // argument is wrapped.
        val launcher = ((target as ConfigProvider).get() as LauncherConfig).launcher
        if (launcher != null) {
          return LaunchStarter(launcher)
        }
        return LaunchStarter(pi2)
      }
      9 -> {
        val ci = p1 as CacheScope
        val xf = target as BorderNode
        val f = xf.width
        // A negative scaled width or an empty draw area draws nothing.
        if (!(ci.density() * f >= 0.0f && SizeOps.minDimension(ci.drawTarget.size()) > 0.0f)) {
          return ci.onDraw(DrawLambdas.empty)
        }
        // A zero width gives a one-pixel hairline. Otherwise the scaled width is rounded up, so 2
        // dp at density 2.5 gives 5.
        var strokeWidth = 1.0f
        if (!DpMath.equal(xf.width, 0.0f)) {
          val width = xf.width
          strokeWidth = Math.ceil((ci.density() * width).toDouble()).toFloat()
        }
        val minDimension = SizeOps.minDimension(ci.drawTarget.size())
        // The stroke is capped at half the smaller side, rounded up. With a smaller side of 8, a
        // stroke of 5 becomes 4, halfStroke is 2, and the border size is 4 smaller in each
        // direction.
        val min = Math.min(strokeWidth, Math.ceil((minDimension / 2.0f).toDouble()).toFloat())
        val halfStroke = min / 2.0f
        val topLeft = GeomPack.offset(halfStroke, halfStroke)
        val borderSize = GeometryUtils.size(
          SizeOps.width(ci.drawTarget.size()) - min,
          SizeOps.height(ci.drawTarget.size()) - min
        )
        // The stroke covers the whole area when twice its width exceeds the smaller side.
        val fillArea = 2.0f * min > SizeOps.minDimension(ci.drawTarget.size())
        val outline = xf.shape.createOutline(ci.drawTarget.size(), ci.drawTarget.layoutDirection, ci)
        if (outline is RoundedOutline) {
          val brush = xf.brush
          val box = outline.roundRect
          // Boxes that ShapeChecks.isSimple accepts are drawn using only the top-left radius. All
          // other rounded boxes are built as a path.
          if (ShapeChecks.isSimple(box)) {
            val radius = box.topLeft
            val stroke = StrokeStyle(min)
            return ci.onDraw(RoundedBorderDraw(fillArea, brush, radius, halfStroke, min, topLeft, borderSize, stroke))
          }
          // The path is created once and kept in the node's cache. It is reset and rebuilt on
          // every call.
          if (xf.cache == null) {
            xf.cache = BorderCache()
          }
          val cache = xf.cache!!
          var cached = cache.path
          if (cached == null) {
            cached = PathFactory.create()
            cache.path = cached
          }
          val outlinePath = cached as NativePath
          outlinePath.reset()
          outlinePath.addRoundedBox(box)
          if (!fillArea) {
            // The inner box is inset by the stroke on each side, and each corner radius is shrunk
            // by the stroke. It is then combined with the outer path.
            val innerPath = PathFactory.create()
            val right = box.width() - min
            val bottom = box.height() - min
            val topLeftRadius = GeomPack.shrinkRadius(min, box.topLeft)
            val topRightRadius = GeomPack.shrinkRadius(min, box.topRight)
            val bottomLeftRadius = GeomPack.shrinkRadius(min, box.bottomLeft)
            val bottomRightRadius = GeomPack.shrinkRadius(min, box.bottomRight)
            innerPath.addRoundedBox(RoundedBox(
              min,
              min,
              right,
              bottom,
              topLeftRadius,
              topRightRadius,
              bottomRightRadius,
              bottomLeftRadius))
            outlinePath.combine(outlinePath, innerPath, 0)
          }
          return ci.onDraw(DrawDispatcher(outlinePath, 8, brush))
        }
        if (outline is RectOutline) {
          val brush = xf.brush
          // When the stroke fills the area, the whole area is drawn from the origin with a solid
          // fill. Otherwise a stroke of width min is drawn, inset by half its width.
          val drawOffset = if (fillArea) {
            CallbackArgs.zero
          } else {
            topLeft
          }
          val drawSize = if (fillArea) {
            ci.drawTarget.size()
          } else {
            borderSize
          }
          val style = if (fillArea) {
            SolidFill.instance
          } else {
            StrokeStyle(min)
          }
          return ci.onDraw(RectBorderDraw(brush, drawOffset, drawSize, style))
        }
        // Only rounded and rectangular outlines are handled. Any other outline type throws.
        throw kotlin.NoWhenBranchMatchedException()
      }
      10 -> {
        val imageView = target as ImageView
        // A null bitmap sets the view to GONE, so it takes no layout space.
        if (p1 as Bitmap? != null) {
          imageView.visibility = View.VISIBLE
          imageView.setImageBitmap(p1 as Bitmap?)
        } else {
          imageView.visibility = View.GONE
        }
        return Unit
      }
      11 -> {
        val node = target as TapNode
        // Taps on a disabled node are ignored.
        if (node.enabled) {
          node.onTap.invoke()
        }
        return Unit
      }
      12 -> {
        val color = p1 as LabColor
        // Each component is clamped before packing: lightness and alpha to 0..1, and the two axes
        // to -0.5..0.5. The packed Lab color is then converted to the target model.
        val lightness = color.lightness.coerceIn(0.0f, 1.0f)
        val axisA = color.axisA.coerceIn(-0.5f, 0.5f)
        val axisB = color.axisB.coerceIn(-0.5f, 0.5f)
        val alpha = color.alpha.coerceIn(0.0f, 1.0f)
        val mappedTo = PackedColor.convert(ColorPacking.pack(lightness, axisA, axisB, alpha, ColorSpaces.lab), target as ColorModel)
        return PackedColor(mappedTo)
      }
      13 -> {
        FrameScheduler.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
        return Unit
      }
      14 -> {
        (target as CacheEditor).hasErrors = true
        return Unit
      }
      15 -> {
        (p1 as TraversalNode).onEnded(target as TraversalToken)
        return true
      }
      16 -> {
        val wrapper = p1 as ResultWrapper
        // The wrapper and its computed position go to the two-argument target. The wrapper is
        // consumed only after the target returns.
        val position = GeometryUtils.positionOf(wrapper, false)
        val e = CallbackArgs(position)
        (target as (Any?, Any?) -> Unit).invoke(wrapper, e)
        wrapper.consume()
        return Unit
      }
      17 -> {
        (target as kotlin.Array<CapturedItem>)[0] = p1 as CapturedItem
        return Unit
      }
      18 -> {
        val state = p1 as ObservedState
        val node = target as ObserverNode
        // Runs the node's own callback, then the callback found under ObserverLocals.parentKey if
        // the node is still attached. A missing parent callback is skipped.
        if (node.attached) {
          (node.callback as (ObservedState) -> Any?).invoke(state)
          var next: ((ObservedState) -> Any?)? = null
          if (node.attached) {
            next = node.current(ObserverLocals.parentKey) as ((ObservedState) -> Any?)?
          }
          next?.invoke(state)
        }
        return Unit
      }
      19 -> {
        val coordinates = p1 as FontRequest
        val resolver = target as FontResolver
        // The request is copied with its first field set to null and the other fields kept. The
        // resolved value is returned.
        val childRequest = FontRequest(
          null,
          coordinates.weight,
          coordinates.style,
          coordinates.synthesis,
          coordinates.loaderKey
        )
        return resolver.resolve(childRequest).value
      }
      20 -> {
        val entry = p1 as NavEntry
        return EntryDispatcher(target as EntryHost, 1, entry)
      }
      21 -> {
        // The shared flag lets only the first caller complete a target, across every instance that
        // reaches this case.
        if (OnceFlags.fired.compareAndSet(false, true)) {
          (target as Completion).complete(Unit)
        }
        return Unit
      }
      22 -> {
        // Null states are ignored.
        val state = p1 as LauncherState?
        if (state != null) {
          (target as GooglePayLauncherActivity).F(state)
        }
        return Unit
      }
      23 -> {
        val state = p1 as MethodLauncherState?
        if (state != null) {
          (target as GooglePayPaymentMethodLauncherActivity).F(state)
        }
        return Unit
      }
      24 -> {
        val wo = p1 as FieldValue
        val holder = target as FieldHolder
        // The holder is updated before its optional listener sees the new value.
        holder.update(wo)
        val listener = holder.onChange
        listener?.invoke(wo)
        return Unit
      }
      25 -> {
        val (key, value2) = p1 as Map.Entry<*, CacheSlot>
        val cache = target as KeyedCache
        // indexOf returns -1 for an absent key, which also counts as outside the active range.
        val index = cache.keyIndex.indexOf(key)
        // Slots whose key falls outside the active range are released and reported as removed.
        var removed = true
        if (index >= 0 && index < cache.activeCount) {
          removed = false
        } else {
          value2.release()
        }
        return removed
      }
      26 -> {
        return ActionDispatcher(4, target as InputNode)
      }
      27 -> {
        return ActionDispatcher(5, target as MotionNode)
      }
      28 -> {
        // The incoming delta is negated here and the result is negated on return, so the caller
        // gets the consumed amount back in its own sign.
        var delta = -(p1 as Number).toFloat()
        val outer = target as ScrollModel
        var consumed = 0.0f
        // A delta in a direction the model cannot scroll consumes nothing, and the call returns 0.
        if ((!(delta < 0.0f) || outer.canScrollForward()) && (!(delta > 0.0f) || outer.canScrollBackward())) {
          // Any pending scroll above 0.5 on entry makes this throw.
          if (!(Math.abs(outer.pendingScroll) <= 0.5f)) {
            throw IllegalStateException("entered drag with non-zero pending scroll: ${outer.pendingScroll}")
          }
          outer.pendingScroll = outer.pendingScroll + delta
          if (Math.abs(outer.pendingScroll) > 0.5f) {
            val layout = outer.layoutState.value as ScrollLayout
            val pending = outer.pendingScroll
            // The pending amount is rounded to whole steps, so -3.4 becomes -3. If a prefetched
            // layout exists, it must also accept the same steps for the layout to be applied.
            val steps = Rounding.toNearestInt(pending)
            val prefetched = outer.prefetchedLayout
            val applied = layout.tryScrollBy(steps, !outer.reversed)
            if (if (applied && prefetched != null) prefetched.tryScrollBy(steps, true) else applied) {
              outer.applyLayout(layout, outer.reversed, true)
              outer.scrollTrigger.value = Unit
              outer.notifyScroll(pending - outer.pendingScroll, layout)
            } else {
              // When the steps are not accepted, j is called on the remeasure node if there is
              // one, and the current layout is reported.
              val node = outer.remeasureNode
              node?.j()
              outer.notifyScroll(pending - outer.pendingScroll, outer.currentLayout())
            }
          }
          // A leftover above 0.5 is taken off the consumed amount and cleared, so the next call
          // starts within the limit.
          if (!(Math.abs(outer.pendingScroll) <= 0.5f)) {
            delta -= outer.pendingScroll
            outer.pendingScroll = 0.0f
          }
          consumed = delta
        }
        return -consumed
      }
      else -> {
        (target as Task).cancel(false)
        // Any type outside 0 to 28 lands here and cancels the target Task with false.
        return Unit
      }
    }
  }
}
