package com.veldara.nomasxt.data.mappers

/**
 * Base class that handles mapping between Model classes
 */
abstract class Mapper<in In, out Out> {

    /**
     * Maps element by element and keeps the order, so an empty list gives an empty list.
     */
    fun transformCollection(values: List<In>) = values.map { transform(it) }

    abstract fun transform(value: In): Out
}
