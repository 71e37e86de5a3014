package unnamed

/** The type of MainActivity's userRepository field, which nothing sets or reads: no members are called. */
class UserRepository
