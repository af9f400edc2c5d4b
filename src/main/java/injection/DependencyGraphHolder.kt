/*
 * Builds a dependency graph from an Android context. It passes the application context to a
 * GraphBuilder, sets two lazily created values, and assembles five component lists. Only the
 * fourth list receives an entry: a CallbackDispatcher wired to a factory that combines a wrapped
 * provider and a second provider, keyed by CardConfirmationState. createGraph returns the built
 * graph but never stores it in graph, so callers that want it shared must assign it themselves.
 */
package injection

import android.content.Context
import builder.GraphBuilder
import lazyvalues.LazyStringValue
import util.ListUtils
import provider.ComponentProvider
import wrapper.ProviderWrapper
import factory.CombinedFactory
import graph.DependencyGraph
import graph.GraphComponents
import graph.CardConfirmationState
import com.alleria.scanner.impl.barcodescanner.CallbackDispatcher
import kotlin.reflect.KClass

object DependencyGraphHolder {
    /**
     * Volatile makes a write from one thread visible to readers on other threads; the field stays
     * null until something assigns it.
     */
    @Volatile
    var graph: DependencyGraph? = null

    fun createGraph(context: Context): DependencyGraph {
        val appContext = context.applicationContext

        val builder = GraphBuilder(appContext, 4)
        // contextValue wraps the context as passed, while applicationValue wraps the application
        // context; lazy defers creating each until its first read.
        builder.contextValue = lazy(LazyStringValue(context, 5))
        builder.applicationValue = lazy(LazyStringValue(appContext, 6))

        val firstComponents = ArrayList<Any>()
        val secondComponents = ArrayList<Any>()
        val thirdComponents = ArrayList<Any>()
        val dispatcherComponents = ArrayList<Any>()
        val lastComponents = ArrayList<Any>()

        val firstProvider = ComponentProvider(14)
        val secondProvider = ComponentProvider(15)
        val wrappedProvider = ProviderWrapper(firstProvider, 25)
        val factory = CombinedFactory(wrappedProvider, secondProvider, 4)
        val type: KClass<*> = CardConfirmationState::class
        dispatcherComponents.add(CallbackDispatcher(19, factory, type))

        builder.components = GraphComponents(
            ListUtils.toList(firstComponents),
            ListUtils.toList(secondComponents),
            ListUtils.toList(thirdComponents),
            ListUtils.toList(dispatcherComponents),
            ListUtils.toList(lastComponents)
        )

        return builder.build()
    }
}
