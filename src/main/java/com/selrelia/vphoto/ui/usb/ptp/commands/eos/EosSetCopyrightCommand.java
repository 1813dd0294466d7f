/*
 * Sends a PTP operation with opcode -28400 and parameter 0x1a to an EOS camera in two containers:
 * a 12-byte command block and a 43-byte data block carrying a fixed 31-byte payload, each logged
 * as a hex dump. exec passes the command to the IO object and reads responseCode only after that
 * call returns, forwarding a 0x2019 reply to the camera as busy.
 */
package com.selrelia.vphoto.ui.usb.ptp.commands.eos;

import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.ui.usb.ptp.EosCamera;
import com.selrelia.vphoto.ui.usb.ptp.PacketUtil;
import com.selrelia.vphoto.ui.usb.ptp.PtpCamera;

import java.nio.ByteBuffer;

public class EosSetCopyrightCommand extends EosCommand
{
	private final static String TAG = "EosSetCopyrightCommand";
	private final String value;
	
	public EosSetCopyrightCommand(EosCamera camera, String value)
	{
		super(camera);
		// Marks the command as carrying a data phase, which encodeData supplies.
		hasDataToSend = true;
		this.value = value;
	}
			
	@Override
	public void exec(PtpCamera.IO io)
	{
		io.handleCommand(this);
		
		// Only 0x2019 is handled here; it reports this command to the camera as busy, and any
		// other code is left as is.
		if(responseCode == 0x2019)
			camera.onDeviceBusy(this, true);
	}
	
	@Override
	public void encodeCommand(ByteBuffer b)
	{
		// 12 covers the whole command block: u32 length, u16 type, u16 opcode and one u32
		// parameter, 4 + 2 + 2 + 4.
		b.putInt(4 * 3); // container length (u32)
		b.putShort((short) 1); // container type (u16) (Command block)
		// As an unsigned 16-bit value -28400 is 0x9110 (65536 - 28400 = 37136); encodeData repeats
		// the same opcode.
		b.putShort((short) -28400); // operation code (u16)
		b.putInt(0x1a); // 32-bit parameter (uni32)
		LogS.i(TAG,"command encodeCommand :" + getClass().getSimpleName());
		PacketUtil.logHexdump(TAG,b.array(),18);
		LogS.d(TAG, "encodeData: "+b.position());

	}
	
	@Override
	public void encodeData(ByteBuffer b)
	{
		// The cast to byte leaves 0x1a unchanged, because it fits in a signed byte.
		b.putInt(4 * 3 + 31); // container length (u32): the 12-byte header and the payload
		// Container type 2 marks a data block, against type 1 in encodeCommand.
		b.putShort((short) 2);
		b.putShort((short) -28400);
		b.putInt((byte) 0x1a); // 32-bit parameter (uni32)

		// Only the indices set below are non-zero; every other payload byte stays 0.
		byte[] payload = new byte[31];
        for (int i = 0; i < 31; i++) {
            payload[i] = 0x0;
        }
        payload[0] = 0x0d;
        payload[4] = 0x19;
        payload[8] = 0x0c;
        payload[12] = 0x1a;
        payload[16] = 0x0d;
        payload[20] = (byte) 0xd1;
        payload[21] = (byte) 0xd1;
        payload[24] = 0x68;
        payload[25] = 0x6d;
        payload[26] = 0x79;
        payload[27] = 0x37;
        b.put(payload);
        int index = 0;
        byte[] data = b.array();
        for (byte d : b.array()) {
            index++;
        }
        LogS.i(TAG,"command packet for 55 0x0c:" + getClass().getSimpleName());
        PacketUtil.logHexdump(TAG,b.array(),51);
        LogS.d(TAG, "encodeData: "+b.position());
	}
}
