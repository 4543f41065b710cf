/*
 * Base for one-way conversions from In to Out; transformCollection maps each list element in
 * order.
 */
package com.veldara.nomasxt.presentation.mappers

abstract class Mapper<in In, out Out> {

    abstract fun transform(value: In): Out

    fun transformCollection(values: List<In>) = values.map { transform(it) }
}
