/*
 * Bridges a Kotlin single-argument function into RxJava's Function so it can serve in a SingleMap.
 * The repository wraps PositionsMapper in one, and each stream value is handed straight to the
 * wrapped function's invoke.
 */
package app.api.coroutines;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the stream mapping interface; kind tells which mapping this instance stands for.
public final class ResultMapper implements io.reactivex.functions.Function {
   public final int kind;

   /**
    * The wrapped function; its return value becomes the mapped item.
    */
   public final Function1 mapper;

   public ResultMapper(Function1 mapper, int kind) {
      this.kind = kind;
      this.mapper = mapper;
   }

   @Override
   public final Object apply(Object value) {
      Function1 mapper = this.mapper;
      // Every branch, default included, makes the same call, so the result never depends on kind
      // and any int is accepted. An exception thrown by the wrapped function leaves apply and
      // becomes the stream's error.
      switch (kind) {
      case 0:
         return mapper.invoke(value);
      case 1:
         return mapper.invoke(value);
      case 2:
         return mapper.invoke(value);
      case 3:
         return mapper.invoke(value);
      case 4:
         return mapper.invoke(value);
      case 5:
         return mapper.invoke(value);
      case 6:
         return mapper.invoke(value);
      case 7:
         return mapper.invoke(value);
      case 8:
         return mapper.invoke(value);
      case 9:
         return mapper.invoke(value);
      case 10:
         return mapper.invoke(value);
      case 11:
         return mapper.invoke(value);
      case 12:
         return mapper.invoke(value);
      case 13:
         return mapper.invoke(value);
      case 14:
         return mapper.invoke(value);
      case 15:
         return mapper.invoke(value);
      case 16:
         return mapper.invoke(value);
      case 17:
         return mapper.invoke(value);
      case 18:
         return mapper.invoke(value);
      case 19:
         return mapper.invoke(value);
      case 20:
         return mapper.invoke(value);
      case 21:
         return mapper.invoke(value);
      case 22:
         return mapper.invoke(value);
      case 23:
         return mapper.invoke(value);
      default:
         return mapper.invoke(value);
      }
   }
}
