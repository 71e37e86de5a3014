/*
 * Kotlinx serialization descriptor whose real descriptor comes from function0 on first use. The
 * constructor wraps function0 in Kotlin's lazy, and getDelegate forces and casts that value. Every
 * SerialDescriptor method calls getDelegate and returns the delegate's answer, so nothing is built
 * until one of them is first called.
 */
package unnamed;

import java.util.List;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

// 延迟创建的序列化描述符 - 所有调用都转发给首次访问时创建的描述符
public final class LazySerialDescriptor implements SerialDescriptor
{
    public final LazyValue delegate;
    
    public LazySerialDescriptor(final Function0 function0) {
        this.delegate = LazyKt__LazyJVMKt.lazy(function0);
    }
    
    /**
     * The first call runs function0, and later calls return the same stored value.
     */
    public final SerialDescriptor getDelegate() {
        return (SerialDescriptor)this.delegate.getValue();
    }
    
    @Override
    public final int getElementIndex(final String s) {
        // A null name throws NullPointerException here, before the delegate is created or queried.
        s.getClass();
        return this.getDelegate().getElementIndex(s);
    }
    
    @Override
    public final int getElementsCount() {
        return this.getDelegate().getElementsCount();
    }
    
    @Override
    public final String getElementName(final int i) {
        return this.getDelegate().getElementName(i);
    }
    
    @Override
    public final List getElementAnnotations(final int i) {
        return this.getDelegate().getElementAnnotations(i);
    }
    
    @Override
    public final SerialDescriptor getElementDescriptor(final int i) {
        return this.getDelegate().getElementDescriptor(i);
    }
    
    @Override
    public final CoroutineRunner getKind() {
        return this.getDelegate().getKind();
    }
    
    @Override
    public final String getSerialName() {
        return this.getDelegate().getSerialName();
    }
    
    @Override
    public final boolean isElementOptional(final int i) {
        return this.getDelegate().isElementOptional(i);
    }
}
