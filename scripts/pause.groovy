import com.lanravo.server.matchresult.OpponentPaused

// Example handler for the game message of opcode 7, laid out as OpponentPaused.
// validate runs when the message arrives; on runs in the next tick if validate said yes.

boolean validate(OpponentPaused message) {
    message.timeRemaining() >= 0
}

void on(OpponentPaused message) {
    println "Player ${player.userId} reports ${message.timeRemaining()} s of pause left"
}
