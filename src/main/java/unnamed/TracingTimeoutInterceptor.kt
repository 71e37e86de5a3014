/*
 * Runs one request through an interceptor pipeline: every interceptor's before-hook, then the next
 * collector under an optional time limit, then the pipeline's result handling, then every
 * after-hook. A hook failure doesn't stop later hooks, because failures are chained and reported
 * after the pass. The pipeline's result field carries the subject from the before stage to the
 * after stage.
 */
package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Timeout management logic with tracing support.
 */
internal class TracingTimeoutInterceptor<B: Any, F: Any>(
  val next: Collector<OperationRequest>,
  val interceptorPipeline: InterceptorPipeline<B, F>
) : Collector<OperationRequest> {

  override suspend fun collect(request: OperationRequest): Any? {
    val interceptors = interceptorPipeline.interceptors
    val functionAttributes = interceptorPipeline.functionAttributes
    log<TracingTimeoutInterceptor<*, *>>(LogLevel.Trace, null) { "" }

    val subject = request.subject
    interceptorPipeline.result = subject
    val beforeContext = BeforeContext<B, F>(functionAttributes, subject!!)
    // Each new failure takes the earlier one as suppressed, so if hooks A and C fail, C's
    // exception is kept and carries A's.
    val beforeException = interceptors.fold(null as Throwable?) { suppressed, interceptor ->
      runCatching { interceptor.readBeforeExecution(beforeContext) }
        .exceptionOrNull()
        ?.apply { suppressed?.let(::addSuppressed) }
        ?: suppressed
    }

    val executionResult = runCatching {
      // A before-hook failure skips the call, but it still flows through result handling and the
      // after-hooks.
      beforeException?.let { throw it }
      // If the request context has no duration, there is no time limit.
      val timeout = request.context[callDurationKey]
      if (timeout == null) {
        next.collect(request)
      } else {
        val timeoutKind: TimeoutKind = FunctionExecution
        try {
          withTimeout(timeout) {
            next.collect(request)
          }
        } catch (e: TimeoutCancellationException) {
          // The timeout exception is kept as the cause of the error that is thrown.
          val message = "${timeoutKind.description} exceeded configured timeout of $timeout"
          throw when (timeoutKind) {
            FunctionExecution -> TimeoutExceptions.Standard(message, e)
          }
        }
      }
    }
    val output = interceptorPipeline.handleResult(executionResult)

    val afterContext = AfterContext(
      subject = requireNotNull(interceptorPipeline.result),
      output = output,
      requestMetrics = interceptorPipeline.requestMetrics,
      RequestContextValue = interceptorPipeline.requestContextValue,
      functionAttributes = functionAttributes
    )

    val exception = interceptors.fold(null as Throwable?) { suppressed, interceptor ->
      runCatching { interceptor.readAfterExecution(afterContext) }
        .exceptionOrNull()
        ?.apply { suppressed?.let(::addSuppressed) }
        ?: suppressed
    }

    val result: Result<Any?> = if (exception == null) {
      afterContext.output.also {
        InterceptorPipeline.checkOutputType(it, "readAfterExecution", interceptorPipeline.typeInfo.outputType)
      }
    } else {
      // The execution's own failure, if there is one, is attached to the after-hook failure
      // instead of being lost.
      output.exceptionOrNull()?.let(exception::addSuppressed)
      Result.failure(exception)
    }
    if(result.isSuccess) {
      log<TracingTimeoutInterceptor<*, *>>(LogLevel.Trace, null) { "" }
    } else {
      log<TracingTimeoutInterceptor<*, *>>(LogLevel.Trace, result.exceptionOrNull()) { "" }
    }
    return result.getOrThrow()
  }
}
