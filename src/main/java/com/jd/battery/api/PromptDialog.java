/*
 * Prompt base class for this package, with everything inherited from DialogController.
 */
package com.jd.battery.api;

import com.jd.battery.utils.DialogController;

class PromptDialog extends DialogController {
}
