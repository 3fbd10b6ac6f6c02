package emulator.jpos;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PipedInputStream;

/**
 * Reads the sale records that emuFiscalPrinter.printRecItem writes into its pipe and shows each
 * one, description and amount, on the emulated printer's paper, a FiscalPrinterFrame.
 */
public class FiscalPrinterThread extends Thread
{
	private DataInputStream din;

	public FiscalPrinterThread(PipedInputStream in)
	{
		din = new DataInputStream(in);
	}

	/**
	 * A record is an int tag, 40 description bytes padded with zero bytes and an int amount. The
	 * thread ends at the pipe's end of stream. The pipe also fails a read while it is empty and
	 * the last thread that wrote has ended; the next item may come from another thread, so the
	 * reading goes on.
	 */
	public void run()
	{
		FiscalPrinterFrame paper = new FiscalPrinterFrame();
		paper.pack();
		byte[] description = new byte[40];
		while (true) {
			try {
				din.readInt();
				din.readFully(description);
				int amount = din.readInt();
				int length = 0;
				while (length < 40 && description[length] != 0)
					length++;
				paper.list1.add(new String(description, 0, length) + " " + amount);
			} catch (EOFException e) {
				return;
			} catch (IOException e) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException stop) {
					return;
				}
			}
		}
	}
}
