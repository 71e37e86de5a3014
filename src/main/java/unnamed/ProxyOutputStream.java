package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProxyOutputStream extends OutputStream {
	public final Object delegate;
	public final byte mode;

	public ProxyOutputStream(ByteSink sink) {
		super();
		this.mode = 0;
		this.delegate = sink;
	}

	@Override
	public final void write(int value) throws IOException {
		Object target = this.delegate;
		switch(this.mode) {
			case 0:
				this.write(new byte[]{(byte)value}, 0, 1);
				break;
			default:
				((FileOutputStream)target).write(value);
		}
	}

	@Override
	public final void write(byte[] bytes) throws IOException {
		switch(this.mode) {
			case 1:
				((FileOutputStream)this.delegate).write(bytes);
				break;
			default:
				super.write(bytes);
		}
	}

	@Override
	public final void flush() throws IOException {
		switch(this.mode) {
			case 1:
				((FileOutputStream)this.delegate).flush();
				break;
			default:
				super.flush();
		}
	}

	private final void noOp() {
	}

	@Override
	public final void close() throws IOException {
		switch(this.mode) {
			case 1:
				break;
			default:
				super.close();
		}
	}

	@Override
	public final void write(byte[] bytes, int offset, int length) throws IOException {
		byte currentMode;
		Object target;
		writeDone:
		{
			currentMode = this.mode;
			target = this.delegate;
			switch(currentMode) {
				case 0:
					((ByteSink) target).writeBytes(offset, length, bytes);
					break writeDone;
				default:
					break;
			}

			((FileOutputStream)target).write(bytes, offset, length);
		}

	}

	public ProxyOutputStream(FileOutputStream stream) {
		super();
		this.mode = 1;
		this.delegate = (Object) stream;
	}
}
