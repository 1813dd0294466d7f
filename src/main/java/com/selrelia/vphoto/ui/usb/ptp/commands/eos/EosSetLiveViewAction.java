/*
 * Turns live view on or off with two property writes: property 0xD1B3 is first brought to 1 or 0
 * if it differs, then bit value 2 of property 0xD1B0 is set or cleared. A 0x2019 reply to either
 * write reports busy and stops, any reply other than 0x2001 raises a warning, and only success on
 * the second write reports live view started or stopped.
 */
package com.selrelia.vphoto.ui.usb.ptp.commands.eos;

import com.selrelia.vphoto.ui.usb.ptp.EosCamera;
import com.selrelia.vphoto.ui.usb.ptp.PtpAction;
import com.selrelia.vphoto.ui.usb.ptp.PtpCamera;

public class EosSetLiveViewAction implements PtpAction
{
	private final EosCamera camera;
	private final boolean enabled;

	public EosSetLiveViewAction(EosCamera camera, boolean enabled)
	{
		this.camera = camera;
		this.enabled = enabled;
	}
	
	@Override
	public void exec(PtpCamera.IO io)
	{
		// Because && binds tighter than ||, the test below holds when disabling with a value other
		// than 0 or enabling with a value other than 1.
		int previewSetting = camera.getPtpProperty(0xD1B3);
		
		// switch the viewfinder setting first if it differs from the wanted state
		if(!enabled && previewSetting != 0 || enabled && previewSetting != 1)
		{
			EosSetPropertyCommand setViewfinderEnabledCommand = new EosSetPropertyCommand(camera, 0xD1B3, enabled ? 1 : 0);
			
			io.handleCommand(setViewfinderEnabledCommand);
			
			if(setViewfinderEnabledCommand.getResponseCode() == 0x2019)
			{
				camera.onDeviceBusy(this, true);
				// Returning skips the 0xD1B0 write, so it only runs once 0xD1B3 already matches or
				// was set.
				return;
			}
			else if(setViewfinderEnabledCommand.getResponseCode() != 0x2001)
			{
				camera.onPtpWarning("Couldn't open live view");
				return;
			}
		}
				
		int previewState = camera.getPtpProperty(0xD1B0);
		// Other bits are kept: previewState 5 becomes 7 when enabling, and 7 becomes 5 when
		// disabling.
		int newPreviewState = enabled ? (previewState | 2) : (previewState & ~2);
		
		EosSetPropertyCommand setViewfinderOutputPCCommand = new EosSetPropertyCommand(camera, 0xD1B0, newPreviewState);
		
		io.handleCommand(setViewfinderOutputPCCommand);
		
		if(setViewfinderOutputPCCommand.getResponseCode() == 0x2019)
			camera.onDeviceBusy(this, true);
		else if(setViewfinderOutputPCCommand.getResponseCode() == 0x2001)
		{
			if(!enabled)
				camera.onLiveViewStopped();
			else
				camera.onLiveViewStarted();
		}
		else
			camera.onPtpWarning("Couldn't open live view");
	}
	
	/**
	 * The action keeps no state between runs, so there is nothing to reset.
	 */
	@Override
	public void reset()
	{
	}
}
