package com.elmerio.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elmerio.ElmerioApp
import javax.inject.Inject

/**
 * The app's one object graph, created by [ElmerioApp]: fills `@Inject` fields and builds classes
 * by type (their `@Inject` constructor, else a no-argument or Context constructor, or a Kotlin
 * object's instance). One instance per type, but view models are new each time.
 */
class AppGraph(val context: Context) {

    private val instances = HashMap<Class<*>, Any>()

    fun <T : Any> bind(type: Class<T>, instance: T) = synchronized(instances) { instances[type] = instance }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = synchronized(instances) {
        (instances[type] ?: create(type).also { instances[type] = it as Any }) as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(type: Class<T>): T {
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.let { return it.get(null) as T }
        if (type == Context::class.java) return context as T
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.declaredConstructors.minByOrNull { it.parameterCount }
            ?: error("No constructor for ${type.name}")
        constructor.isAccessible = true
        return constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray()) as T
    }

    /** Fills every `@Inject` field of [target] and its superclasses. */
    fun inject(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.forEach {
                it.isAccessible = true
                it.set(target, get(it.type))
            }
            type = type.superclass
        }
    }

    /** Gives view models their constructor arguments from the graph. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = this@AppGraph.create(modelClass)
    }

    companion object {
        fun of(context: Context): AppGraph = (context.applicationContext as ElmerioApp).graph
    }
}
