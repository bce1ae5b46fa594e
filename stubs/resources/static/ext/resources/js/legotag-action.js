/*
 * Stand-in for the platform's Ext form-action script (outside code), served by Struts at
 * /struts/ext/resources/js/legotag-action.js. The LegoTag functions the pages use are all in
 * /resources/libs/lego/page.js, which the head tag includes; nothing more is needed here.
 */
