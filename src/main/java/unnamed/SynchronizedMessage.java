package unnamed;

public final class SynchronizedMessage extends AdapterBase {
	
	public final Latch lock = new Latch();
	public final MessageDelegate delegate;
	
	public SynchronizedMessage(MessageSource source) {
		
		super((byte) 10);
		try {
			
			this.delegate = new MessageDelegate(source, this);
		} finally {
			
			this.lock.signal();
		}
	}
	
	@Override
	public final int getFieldCount() {
		
		this.lock.await();
		return this.delegate.getFieldCount();
	}
	
	@Override
	public final int getRepeatedCount() {
		
		this.lock.await();
		return this.delegate.getRepeatedCount();
	}
	
	@Override
	public final boolean hasPresence() {
		
		this.lock.await();
		return this.delegate.hasPresence();
	}
	
	@Override
	public final void clearUnknownFields() {
		
		this.lock.await();
		this.delegate.ensureWritable();
	}
	
	@Override
	public final void clearFields() {
		
		this.lock.await();
		this.delegate.ensureWritable();
	}
	
	@Override
	public final Response2 getUnknownFields() {
		
		this.lock.await();
		return this.delegate.getUnknownFields();
	}
	
	@Override
	public final int getSerializedSize() {
		
		this.lock.await();
		return this.delegate.getSerializedSize();
	}
	
	@Override
	public final int getMemoizedHash() {
		
		this.lock.await();
		return this.delegate.getMemoizedHash();
	}
	
	public final TrackSelectionHelper getDescriptorFields() {
		
		this.lock.await();
		this.delegate.ensureWritable();
		return (TrackSelectionHelper) this.delegate.schema.fieldMap.first;
	}
	
	public final long getLongField() {
		
		this.lock.await();
		return this.delegate.getLongFieldValue();
	}
	
	public final long getLongFieldOffset() {
		
		this.lock.await();
		return this.delegate.getLongFieldOffsetValue();
	}
	
	public final long getLongSize() {
		
		this.lock.await();
		return this.delegate.getLongSizeValue();
	}
	
	public final boolean isInitialized() {
		
		this.lock.await();
		return this.delegate.isInitializedValue();
	}
	
	public final int getIntField() {
		
		this.lock.await();
		return this.delegate.getIntFieldValue();
	}
	
	@Override
	public final void setLongField(int value, long longValue) {
		
		this.lock.await();
		this.delegate.setLongField(value, longValue);
	}
}
