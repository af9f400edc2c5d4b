package routing

/** Routes launches into the home screen (injected into HomeActivity as its launch router). */
class HomeRouter
