/*
 * Pairs the input and output classes of an operation type.
 */
package unnamed

import kotlin.reflect.KClass

data class OperationTypeInfo(
  val inputType: KClass<*>,
  val outputType: KClass<*>,
)
