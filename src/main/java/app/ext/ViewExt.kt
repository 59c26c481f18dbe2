package app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates the data-binding layout layoutId into this view group (attached as its children) and
 * returns its binding.
 */
fun <T : ViewDataBinding> ViewGroup.bindView(layoutId: Int, attachToParent: Boolean = true): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToParent)

/**
 * The id of the drawable named name in this app, 0 when there is none.
 */
fun View.getResId(name: String): Int =
    resources.getIdentifier(name, "drawable", context.packageName)
