/*
 * Inflates every layout the generated binder mapper knows and checks three things about its
 * binding. The binding comes back detached from any parent. DataBindingUtil.bind on its root
 * returns that same binding. It has no null view or included-binding field.
 */
package com.lorvilia.mobikul.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /** The view and included-binding slots a binding class and its bases hold. */
    private fun slots(binding: ViewDataBinding): Map<String, Any?> {
        val slots = LinkedHashMap<String, Any?>()
        var type: Class<*> = binding.javaClass
        // Stops at ViewDataBinding, so only fields declared by the generated classes are
        // collected.
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                field.isAccessible = true
                // The key carries the declaring class, so a subclass field with the same name as a
                // base field does not overwrite it.
                slots["${type.simpleName}.${field.name}"] = field.get(binding)
            }
            type = type.superclass
        }
        return slots
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEverySlotFilled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapper = DataBinderMapperImpl()
        val parent = FrameLayout(activity)
        val empty = ArrayList<String>()
        var mapped = 0
        for (layout in R.layout::class.java.fields) {
            // getLayoutId gives 0 for a tag the mapper doesn't know, which skips layouts without
            // data binding.
            if (mapper.getLayoutId("layout/${layout.name}_0") == 0) continue
            mapped++
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), layout.getInt(null), parent, false)
            assertTrue(layout.name, binding != null && binding.root.parent == null)
            // bind on a root that already has a binding must return that same instance.
            assertTrue(layout.name, DataBindingUtil.bind<ViewDataBinding>(binding!!.root) === binding)
            // Empty slots from all layouts are gathered first, so one failure lists every empty
            // slot at once.
            slots(binding).filterValues { it == null }.keys.forEach { empty.add("${layout.name}: $it") }
        }
        // A layout gaining or losing its binding changes this count.
        assertEquals(138, mapped)
        assertEquals(emptyList<String>(), empty)
    }
}
