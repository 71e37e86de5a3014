package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public final class ReflectiveCall extends CallExpr {
    public final Expression receiver;
    public Expression[] argExprs;

    public static ArrayList evaluateArgs(Expression[] expressionArr, ParseContext parseContext, ErrorContext errorContext) {
        ArrayList types = new ArrayList();
        for (Expression expression : expressionArr) {
            types.add((Class) expression.resolve(parseContext, errorContext).value);
        }
        return types;
    }

    @Override
    public final ResolvedValue evaluate(ParseContext parseContext, ErrorContext errorContext) {
        ErrorContext errorContext2 = errorContext;
        ArrayList arrayList = new ArrayList();
        Expression[] expressionArr = this.arguments;
        for (Expression expression : expressionArr) {
            arrayList.add(expression.resolve(parseContext, errorContext).value);
        }
        if ((this.receiver instanceof Identifier) && ((Identifier) this.receiver).name.equals(StringFog.decrypt("", ""))) {
            AttachAction attachActionJ = ((FunctionRegistry) errorContext.scope.registry).lookup(this.name);
            ResolvedValue resolvedValueB = attachActionJ.invoke(parseContext, parseContext.target, errorContext, arrayList);
            resolvedValueB.cacheable = false;
            return resolvedValueB;
        }
        Object obj = this.receiver.resolve(parseContext, errorContext).value;
        if (obj instanceof DynamicInvoker) {
            return new ResolvedValue(((DynamicInvoker) obj).invoke(errorContext2, this.name, arrayList, errorContext2.environment, parseContext));
        }
        if (obj instanceof ErrorContext) {
            ErrorContext errorContext3 = (ErrorContext) obj;
            synchronized (errorContext3) {
                String str = this.name;
                AttachAction attachActionJ2 = str != null ? errorContext3.scope.lookup(str) : null;
                if (attachActionJ2 == null) {
                    throw new LookupFailedException(errorContext2, parseContext, str, StringFog.decrypt("", "") + str, (byte) 1);
                }
                ResolvedValue resolvedValueB2 = attachActionJ2.invoke(parseContext, errorContext3.origin.target, errorContext3, arrayList);
                resolvedValueB2.cacheable = false;
                return resolvedValueB2;
            }
        }
        try {
            Method methodB = this.argExprs != null ? MethodFinder.findByTypes(obj, this.name, evaluateArgs(this.argExprs, parseContext, errorContext2)) : MethodFinder.findByArguments(this.name, obj, arrayList);
            if (methodB != null) {
                if (!Modifier.isPublic(methodB.getDeclaringClass().getModifiers())) {
                    try {
                        methodB.setAccessible(true);
                    } catch (RuntimeException unused) {
                    }
                }
                return new ResolvedValue(methodB.invoke(obj, arrayList.toArray()));
            }
            arrayList.add(0, obj);
            return new ResolvedValue(errorContext2.fallbackInvoker.invoke(errorContext2, this.name, arrayList, errorContext2.environment, parseContext));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new InvocationFailedException(errorContext2, parseContext, StringFog.decrypt("", "") + this, e);
        }
    }

    @Override
    public final String describe(Object[] objArr) {
        StringBuilder builder = new StringBuilder().append(this.receiver).append(StringFog.decrypt("", "")).append(this.name);
        return FogStrings.appendAndBuild(builder.append(this.argExprs != null ? FogStrings.appendAndBuild(new StringBuilder().append(StringFog.decrypt("", "")).append(Expression.joinArguments(this.argExprs)), "zg==\n", "8G0b+B++dVk=\n") : "").append(StringFog.decrypt("", "")).append(Expression.joinArguments(objArr)), "2g==\n", "8yHCb4Scl6A=\n");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReflectiveCall reflectiveCall = (ReflectiveCall) obj;
        if (this.receiver != null ? !this.receiver.equals(reflectiveCall.receiver) : reflectiveCall.receiver != null) {
            return false;
        }
        return Arrays.equals(this.argExprs, reflectiveCall.argExprs);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.argExprs) + (((this.receiver != null ? this.receiver.hashCode() : 0) + (super.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return describe(this.arguments);
    }

    public ReflectiveCall(Expression expression, String str, ArrayList arrayList, ArrayList arrayList2) {
        super(str, arrayList2);
        this.receiver = expression;
        if (arrayList != null) {
            this.argExprs = new Expression[arrayList.size()];
            arrayList.toArray(this.argExprs);
        }
    }
}
