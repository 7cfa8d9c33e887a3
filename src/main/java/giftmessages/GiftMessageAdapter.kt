package giftmessages

/** The gift messages of the message sheet (the sheet draws them as radio buttons itself). */
class GiftMessageAdapter
