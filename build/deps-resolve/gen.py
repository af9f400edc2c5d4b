import sys
head='''<project xmlns="http://maven.apache.org/POM/4.0.0">
<modelVersion>4.0.0</modelVersion>
<groupId>p</groupId><artifactId>p</artifactId><version>1</version>
<dependencyManagement><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-bom</artifactId><version>2.1.20</version><type>pom</type><scope>import</scope></dependency>
<dependency><groupId>org.jetbrains.kotlinx</groupId><artifactId>kotlinx-coroutines-bom</artifactId><version>1.10.2</version><type>pom</type><scope>import</scope></dependency>
<dependency><groupId>org.jetbrains.kotlinx</groupId><artifactId>kotlinx-serialization-bom</artifactId><version>1.8.1</version><type>pom</type><scope>import</scope></dependency>
%s
</dependencies></dependencyManagement>
<dependencies>
%s
</dependencies>
</project>
'''
def d(l):
    g,a,v=l.split(':')[:3]
    return '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></dependency>'%(g,a,v)
lst=[l.strip() for l in open('list.txt') if l.strip()]
pins=[l.strip() for l in open('pins.txt') if l.strip()] if __import__('os').path.exists('pins.txt') else []
pd=[d(p) for p in pins]+[d(p).replace('</version>','</version><type>aar</type>') for p in pins]
open('pom.xml','w').write(head%('\n'.join(pd),'\n'.join(map(d,lst))))
